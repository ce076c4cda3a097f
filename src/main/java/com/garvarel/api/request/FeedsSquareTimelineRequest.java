/*
 * Describes a GET of the square timeline filtered by iid and afterTime. Both are carried through
 * the URL template, and getParams adds nothing.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.FeedsSquareTimelineResponse;

import java.util.Map;

public class FeedsSquareTimelineRequest extends ApiRequest2 {

	public FeedsSquareTimelineRequest(String restUrl) {
		super(restUrl);
	}
	
	//用户的iid
	private Long iid;
	//吼吼的时间戳
	private Long afterTime;

	public void setIid(Long iid) {
		this.iid = iid;
	}
  
	public void setAfterTime(Long afterTime) {
		this.afterTime = afterTime;
	}
  
	@Override
	public String getRestUrl() {
		return "http://api.appserver.example/v1/feeds/square_timeline?iid={iid}&afterTime={afterTime}&";
	}

	@Override
	public Class<FeedsSquareTimelineResponse> getResponseClazz() {
		return FeedsSquareTimelineResponse.class;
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
	 * iid and afterTime match the {iid} and {afterTime} placeholders in getRestUrl. Each null
	 * becomes an empty string, so leaving afterTime unset still gives its placeholder a value, an
	 * empty one. Renaming a key here means renaming its placeholder too.
	 */
	@Override
	public Map<String, String> getPathParams() {
		if(iid != null) {
			setPathParams("iid", valueToString(iid));
		} else {
			setPathParams("iid","");
		}
 
		if(afterTime != null) {
			setPathParams("afterTime", valueToString(afterTime));
		} else {
			setPathParams("afterTime","");
		}
		return pathParams;
	}

}
