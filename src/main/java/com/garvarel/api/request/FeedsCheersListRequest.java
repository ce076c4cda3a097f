/*
 * Describes a paged GET of the cheers on one feed, where feedId and pageNo are sent through the
 * URL template rather than as form parameters.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.FeedsCheersListResponse;

import java.util.Map;

public class FeedsCheersListRequest extends ApiRequest2 {

	public FeedsCheersListRequest(String restUrl) {
		super(restUrl);
	}
	
	//页码
	private Integer pageNo;
	//feed的id
	private Long feedId;

	public void setPageNo(Integer pageNo) {
		this.pageNo = pageNo;
	}
  
	public void setFeedId(Long feedId) {
		this.feedId = feedId;
	}
  
	@Override
	public String getRestUrl() {
		return "http://api.appserver.example/v1/feeds/cheers/list?feedId={feedId}&pageNo={pageNo}&";
	}

	@Override
	public Class<FeedsCheersListResponse> getResponseClazz() {
		return FeedsCheersListResponse.class;
	}

	@Override
	public Map<String, String> getHeaders() {
		return headers;
	}

 	/**
 	 * Adds nothing; this GET carries its values only through getPathParams.
 	 */
 	@Override
 	public Map<String, String> getParams() {
		return params;
	}

	@Override
	public int getMethod() {
		return Method.GET;
	}

	/**
	 * Both keys match the {feedId} and {pageNo} placeholders in getRestUrl, so renaming one means
	 * renaming the other. A null field becomes an empty string; for example, with pageNo unset,
	 * pageNo is written as empty.
	 */
	@Override
	public Map<String, String> getPathParams() {
		if(feedId != null) {
			setPathParams("feedId", valueToString(feedId));
		} else {
			setPathParams("feedId","");
		}
 
		if(pageNo != null) {
			setPathParams("pageNo", valueToString(pageNo));
		} else {
			setPathParams("pageNo","");
		}
		return pathParams;
	}

}
