package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.PraiseResponse;

import java.util.Map;

/**
 * Praises an outdoor object (a get-together "mate_ID" or a note "note_ID") as the given role; it
 * goes to the same praise endpoint as PraiseRequest, the object module travelling as keyPoint.
 */
public class PraiseParam extends ApiRequest2 {
	private Long interestId;
	private Long roleId;
	private String objModule;

	public PraiseParam(String token) {
		super(token);
	}

	public void setInterestId(Long interestId) {
		this.interestId = interestId;
	}

	public void setRoleId(Long roleId) {
		this.roleId = roleId;
	}

	public void setObjModule(String objModule) {
		this.objModule = objModule;
	}

	@Override
	public Map<String, String> getHeaders() {
		return headers;
	}

	@Override
	public int getMethod() {
		return Method.POST;
	}

	@Override
	public Map<String, String> getParams() {
		setParam("rid", roleId != null ? valueToString(roleId) : "");
		setParam("iid", interestId != null ? valueToString(interestId) : "");
		setParam("keyPoint", objModule != null ? objModule : "");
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
