/*
 * Describes a GET on the feeds profile endpoint keyed by fid, which goes into the URL template's
 * {fid} placeholder rather than into getParams.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.FeedsProfileResponse;

import java.util.Map;

public class FeedsProfileRequest extends ApiRequest2 {

	public FeedsProfileRequest(String restUrl) {
		super(restUrl);
	}
	
	private Long fid;

	public void setFid(Long fid) {
		this.fid = fid;
	}
  
	@Override
	public String getRestUrl() {
		return "http://api.appserver.example/v1/feeds/profile?fid={fid}&";
	}

	@Override
	public Class<FeedsProfileResponse> getResponseClazz() {
		return FeedsProfileResponse.class;
	}

	@Override
	public Map<String, String> getHeaders() {
		return headers;
	}

 	@Override
 	public Map<String, String> getParams() {
		return params;
	}

	@Override
	public int getMethod() {
		return Method.GET;
	}

	/**
	 * fid is always written, as an empty string when unset, under the same name as the {fid}
	 * placeholder.
	 */
	@Override
	public Map<String, String> getPathParams() {
		if(fid != null) {
			setPathParams("fid", valueToString(fid));
		} else {
			setPathParams("fid","");
		}
		return pathParams;
	}

}
