package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.PraiseGetListResponse;

import java.util.Map;

/**
 * Asks for one page of the praises of an outdoor object ("mate_ID" or "note_ID") and whether the
 * given role has praised it; same endpoint as PraiseGetListRequest.
 */
public class PraiseListParam extends ApiRequest2 {
	private Long interestId;
	private Long roleId;
	private String objModule;
	private Integer page;

	public PraiseListParam(String token) {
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

	public void setPage(Integer page) {
		this.page = page;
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
		setParam("pageNum", page != null ? valueToString(page) : "");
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
