package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.ComponentCommentCountBykeyResponse;

import java.util.Map;

/**
 * Asks how many comments an outdoor object ("mate_ID" or "note_ID") has; same endpoint as
 * ComponentCommentCountBykeyRequest, the object module travelling as key.
 */
public class CommentCountParam extends ApiRequest2 {
	private Long interestId;
	private String objModule;

	public CommentCountParam(String token) {
		super(token);
	}

	public void setInterestId(Long interestId) {
		this.interestId = interestId;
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
		return Method.GET;
	}

	@Override
	public Map<String, String> getParams() {
		return params;
	}

	@Override
	public Map<String, String> getPathParams() {
		setPathParams("iid", interestId != null ? valueToString(interestId) : "");
		setPathParams("key", objModule != null ? objModule : "");
		setPathParams("subKey", "");
		return pathParams;
	}

	@Override
	public Class<ComponentCommentCountBykeyResponse> getResponseClazz() {
		return ComponentCommentCountBykeyResponse.class;
	}

	@Override
	public String getRestUrl() {
		return "https://api.social-app.example/v1/component/comment/count/bykey?iid={iid}&key={key}&subKey={subKey}";
	}
}
