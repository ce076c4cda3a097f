/*
 * POSTs a single feedId to the cheer endpoint. setFeedId is the only input, and getParams reads it
 * when the parameters are collected; the URL has no placeholders.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.FeedsCheerResponse;

import java.util.Map;

public class FeedsCheerRequest extends ApiRequest2 {

	public FeedsCheerRequest(String restUrl) {
		super(restUrl);
	}
	
	//feed的id
	private Long feedId;

	public void setFeedId(Long feedId) {
		this.feedId = feedId;
	}
  
	@Override
	public String getRestUrl() {
		return "http://api.appserver.example/v1/feeds/cheer";
	}

	@Override
	public Class<FeedsCheerResponse> getResponseClazz() {
		return FeedsCheerResponse.class;
	}

	@Override
	public Map<String, String> getHeaders() {
		return headers;
	}

 	/**
 	 * feedId is always sent; when it was never set, the value is an empty string, not an absent
 	 * key.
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
