/*
 * Describes a GET of the home timeline whose three inputs, isBefore, number and queryTimestamp,
 * are passed only through the URL template; getParams hands back the inherited map without adding
 * to it.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.FeedsHomeTimelineResponse;

import java.util.Map;

public class FeedsHomeTimelineRequest extends ApiRequest2 {

	public FeedsHomeTimelineRequest(String restUrl) {
		super(restUrl);
	}
	
	//吼吼数量
	private Integer number;
	//是否向后加载
	private Boolean isBefore;
	//时间戳
	private Long queryTimestamp;

	public void setNumber(Integer number) {
		this.number = number;
	}
  
	public void setIsBefore(Boolean isBefore) {
		this.isBefore = isBefore;
	}
  
	public void setQueryTimestamp(Long queryTimestamp) {
		this.queryTimestamp = queryTimestamp;
	}
  
	@Override
	public String getRestUrl() {
		return "http://api.appserver.example/v1/feeds/home_timeline?isBefore={isBefore}&number={number}&queryTimestamp={queryTimestamp}&";
	}

	@Override
	public Class<FeedsHomeTimelineResponse> getResponseClazz() {
		return FeedsHomeTimelineResponse.class;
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
	 * Writes isBefore, number and queryTimestamp under the names of the matching {…} placeholders
	 * in getRestUrl, using an empty string for any field left null. For example, isBefore true and
	 * number 20 with no timestamp leaves queryTimestamp empty, while the other two go through
	 * valueToString.
	 */
	@Override
	public Map<String, String> getPathParams() {
		if(isBefore != null) {
			setPathParams("isBefore", valueToString(isBefore));
		} else {
			setPathParams("isBefore","");
		}
 
		if(number != null) {
			setPathParams("number", valueToString(number));
		} else {
			setPathParams("number","");
		}
 
		if(queryTimestamp != null) {
			setPathParams("queryTimestamp", valueToString(queryTimestamp));
		} else {
			setPathParams("queryTimestamp","");
		}
		return pathParams;
	}

}
