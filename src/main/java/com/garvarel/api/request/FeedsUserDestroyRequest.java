/*
 * POSTs a single feedId to the feeds user_destroy endpoint. setFeedId is the only input, and
 * getParams is the only place that reads it.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.FeedsUserDestroyResponse;

import java.util.Map;

public class FeedsUserDestroyRequest extends ApiRequest2 {

	public FeedsUserDestroyRequest(String restUrl) {
		super(restUrl);
	}
	
	//feed的id
	private Long feedId;

	public void setFeedId(Long feedId) {
		this.feedId = feedId;
	}
  
	@Override
	public String getRestUrl() {
		return "http://api.appserver.example/v1/feeds/user_destroy";
	}

	@Override
	public Class<FeedsUserDestroyResponse> getResponseClazz() {
		return FeedsUserDestroyResponse.class;
	}

	@Override
	public Map<String, String> getHeaders() {
		return headers;
	}

 	/**
 	 * feedId is always sent; left unset, it goes out as an empty string rather than being dropped
 	 * from the parameters.
 	 */
 	@Override
 	public Map<String, String> getParams() {
		if(feedId != null) {
			setParam("feedId", valueToString(feedId));
		} else {
			setParam("feedId","");
		}
		return params;
	}

	@Override
	public int getMethod() {
		return Method.POST;
	}

	@Override
	public Map<String, String> getPathParams() {
		return pathParams;
	}

}
