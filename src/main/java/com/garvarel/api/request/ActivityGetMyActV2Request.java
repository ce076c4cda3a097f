/*
 * Builds the form parameters for a POST that fetches a person's activities one page at a time.
 * Callers fill the optional ids and paging values through the setters. The request base then calls
 * getParams, which turns each field into a string entry, and getResponseClazz names the type the
 * reply is parsed into.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.ActivityGetMyActV2Response;

import java.util.Map;

public class ActivityGetMyActV2Request extends ApiRequest2 {
	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}
	public void setIid(Long iid) {
		this.iid = iid;
	}
	public void setPageNum(Integer pageNum) {
		this.pageNum = pageNum;
	}
	public void setUid(Long uid) {
		this.uid = uid;
	}
	public void setRid(Long rid) {
		this.rid = rid;
	}
	/*
	 * 活动id
	 */
	private Long iid;
	/*
	 * 个人id
	 */
	private Long uid;
	private Long rid;
	private Integer pageSize;  
	
	private Integer pageNum;
	
	public ActivityGetMyActV2Request(String url) {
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
	 * Every key is always sent: a null field becomes an empty string instead of being dropped, so
	 * the server always sees all five keys. Example: with only iid 7 and pageNum 1 set, uid, rid
	 * and pageSize go out as empty values.
	 */
	@Override
	public Map<String, String> getParams() {
		if (iid != null)
			setParam("iid", valueToString(iid));
		else 
			setParam("iid", "");
		if (uid != null)
			setParam("uid", valueToString(uid));
		else 
			setParam("uid", "");
		if (rid != null)
			setParam("rid", valueToString(rid));
		else 
			setParam("rid", "");
		if (pageSize != null)
			setParam("pageSize", valueToString(pageSize));
		else 
			setParam("pageSize", "");
		if (pageNum != null)
			setParam("pageNum", valueToString(pageNum));
		else 
			setParam("pageNum", "");
		return params;
	}

	@Override
	public Map<String, String> getPathParams() {
		return pathParams;
	}

	@Override
	public Class<ActivityGetMyActV2Response> getResponseClazz() {
		return ActivityGetMyActV2Response.class;
	}

	@Override
	public String getRestUrl() {
		return "http://api.app.example/v1/activity/getMyActV2";
	}
}
