/*
 * Sends a single praise action as a POST. The caller sets rid, keyPoint and iid, getParams turns
 * them into form fields, and PraiseTask delivers the PraiseResponse parsed from the reply.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.PraiseResponse;

import java.util.Map;

public class PraiseRequest extends ApiRequest2 {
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
	   
	
	public PraiseRequest(String url) {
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
	 * Uses the same keys as the praise list, without paging. All three keys are always written,
	 * with an empty string for a null field; for example, setting only iid 5 gives an empty rid,
	 * iid 5 and an empty keyPoint.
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
		return params;
	}

	@Override
	public Map<String, String> getPathParams() {
		return pathParams;
	}

	@Override
	public Class<PraiseResponse> getResponseClazz() {
		return PraiseResponse.class;
	}

	@Override
	public String getRestUrl() {
		return "http://api.app.example/api/praise";
	}
}
