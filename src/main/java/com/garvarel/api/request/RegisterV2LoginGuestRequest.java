/*
 * Builds a guest sign-in POST with no fields of its own. getParams returns the base params map
 * untouched, and RegisterV2LoginGuestTask delivers the RegisterV2LoginGuestResponse.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.RegisterV2LoginGuestResponse;

import java.util.Map;

public class RegisterV2LoginGuestRequest extends ApiRequest2 {
	  
	public RegisterV2LoginGuestRequest(String url) {
		super(url);
	}

	@Override
	public Map<String, String> getHeaders() {
		return headers;
	}

	@Override
	public int getMethod() {
		return Method.POST;
	}

	/**
	 * There are no setParam calls here, so the body carries only what the base class already put
	 * into params.
	 */
	@Override
	public Map<String, String> getParams() {
		return params;
	}

	@Override
	public Map<String, String> getPathParams() {
		return pathParams;
	}

	@Override
	public Class<RegisterV2LoginGuestResponse> getResponseClazz() {
		return RegisterV2LoginGuestResponse.class;
	}

	@Override
	public String getRestUrl() {
		return "http://api.app.example/v1/registerV2/login/guest";
	}
}
