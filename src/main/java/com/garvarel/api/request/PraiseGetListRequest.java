/*
 * Requests one page of praise entries. Setters store rid, keyPoint, iid and pageNum, getParams
 * turns them into POST form fields, and PraiseGetListTask delivers the reply parsed as
 * PraiseGetListResponse.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.PraiseGetListResponse;

import java.util.Map;

public class PraiseGetListRequest extends ApiRequest2 {
	public void setPageNum(Integer pageNum) {
		this.pageNum = pageNum;
	}
	public void setRid(Long rid) {
		this.rid = rid;
	}
	public void setKeyPoint(String keyPoint) {
		this.keyPoint = keyPoint;
	}
	public void setIid(Long iid) {
		this.iid = iid;
	}
	private Long rid;
	/*
	 * 点key
	 */
	private String keyPoint;
	/*
	 * 活动id
	 */
	private Long iid;
	private Integer pageNum;   
	
	public PraiseGetListRequest(String url) {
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
	 * Emits rid, iid, keyPoint and pageNum in that order, and each key is always present; a null
	 * field becomes an empty string. Only the page number is sent, never a page size, so the size
	 * of each page is left to the server.
	 */
	@Override
	public Map<String, String> getParams() {
		if (rid != null)
			setParam("rid", valueToString(rid));
		else 
			setParam("rid", "");
		if (iid != null)
			setParam("iid", valueToString(iid));
		else 
			setParam("iid", "");
		if (keyPoint != null)
			setParam("keyPoint", valueToString(keyPoint));
		else 
			setParam("keyPoint", "");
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
	public Class<PraiseGetListResponse> getResponseClazz() {
		return PraiseGetListResponse.class;
	}

	@Override
	public String getRestUrl() {
		return "http://api.app.example/api/praise/getList";
	}
}
