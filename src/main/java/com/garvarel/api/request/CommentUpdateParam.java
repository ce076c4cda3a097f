package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.ComponentCommentAddResponse;

import java.util.Map;

/**
 * Adds a comment by the given role to an outdoor object ("mate_ID" or "note_ID"); same endpoint
 * as ComponentCommentAddRequest, the object module travelling as keyPoint and the object's title
 * as ext.
 */
public class CommentUpdateParam extends ApiRequest2 {
	private Long interestId;
	private Long roleId;
	private String objModule;
	private String title;
	private String content;

	public CommentUpdateParam(String token) {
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

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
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
		setPathParams("keyPoint", objModule != null ? objModule : "");
		setPathParams("subKeyPoint", "");
		setPathParams("roleId", roleId != null ? valueToString(roleId) : "");
		setPathParams("replyroleid", "");
		setPathParams("replyname", "");
		setPathParams("comment", content != null ? content : "");
		setPathParams("ext", title != null ? title : "");
		setPathParams("replyCommentId", "");
		return pathParams;
	}

	@Override
	public Class<ComponentCommentAddResponse> getResponseClazz() {
		return ComponentCommentAddResponse.class;
	}

	@Override
	public String getRestUrl() {
		return "https://api.social-app.example/v1/component/comment/add?iid={iid}&keyPoint={keyPoint}&subKeyPoint={subKeyPoint}&roleId={roleId}&replyroleid={replyroleid}&replyname={replyname}&comment={comment}&ext={ext}&replyCommentId={replyCommentId}&";
	}
}
