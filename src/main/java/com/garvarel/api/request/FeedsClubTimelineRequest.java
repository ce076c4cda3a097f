/*
 * Describes a GET of one club's feed timeline. Setters fill cid, number and queryTimestamp, which
 * are sent entirely through the URL template; getParams returns the inherited map untouched.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.FeedsClubTimelineResponse;

import java.util.Map;

public class FeedsClubTimelineRequest extends ApiRequest2 {

	public FeedsClubTimelineRequest(String restUrl) {
		super(restUrl);
	}
	
	//吼吼数量
	private Integer number;
	//部落ID
	private Long cid;
	//时间戳
	private Long queryTimestamp;

	public void setNumber(Integer number) {
		this.number = number;
	}
  
	public void setCid(Long cid) {
		this.cid = cid;
	}
  
	public void setQueryTimestamp(Long queryTimestamp) {
		this.queryTimestamp = queryTimestamp;
	}
  
	@Override
	public String getRestUrl() {
		return "http://api.appserver.example/v1/feeds/club_timeline?cid={cid}&number={number}&queryTimestamp={queryTimestamp}&";
	}

	@Override
	public Class<FeedsClubTimelineResponse> getResponseClazz() {
		return FeedsClubTimelineResponse.class;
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
	 * Writes cid, number and queryTimestamp under names that match the three {…} placeholders in
	 * getRestUrl. Each null field is written as an empty string, so every placeholder has a value.
	 * For example, with cid 7 and nothing else set, number and queryTimestamp are both written
	 * empty.
	 */
	@Override
	public Map<String, String> getPathParams() {
		if(cid != null) {
			setPathParams("cid", valueToString(cid));
		} else {
			setPathParams("cid","");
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
