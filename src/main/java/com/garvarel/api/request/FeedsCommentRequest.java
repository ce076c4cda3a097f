/*
 * Posts a comment on a feed. Setters take the feed id, the comment text and the id of the user
 * being replied to, and getParams sends them, together with isForward, as parameters to a fixed
 * endpoint.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.FeedsCommentResponse;

import java.util.Map;

public class FeedsCommentRequest extends ApiRequest2 {

	public FeedsCommentRequest(String restUrl) {
		super(restUrl);
	}
	
	//feed的id
	private Long feedId;
	//评论数据
	private String comment;
	//回复用户的id
	private Long replayUserId;
	private Integer isForward;

	public void setFeedId(Long feedId) {
		this.feedId = feedId;
	}
  
	public void setComment(String comment) {
		this.comment = comment;
	}
  
	public void setReplayUserId(Long replayUserId) {
		this.replayUserId = replayUserId;
	}
  
	@Override
	public String getRestUrl() {
		return "http://api.appserver.example/v1/feeds/comment";
	}

	@Override
	public Class<FeedsCommentResponse> getResponseClazz() {
		return FeedsCommentResponse.class;
	}

	@Override
	public Map<String, String> getHeaders() {
		return headers;
	}

 	/**
 	 * All four keys are always sent, each null becoming an empty string, so a comment that answers
 	 * no one still carries replayUserId, just empty. For example, feedId and comment set with
 	 * replayUserId null gives replayUserId as an empty string.
 	 */
 	@Override
 	public Map<String, String> getParams() {
		if(feedId != null) {
			setParam("feedId", valueToString(feedId));
		} else {
			setParam("feedId","");
		}
 
		if(comment != null) {
			setParam("comment", valueToString(comment));
		} else {
			setParam("comment","");
		}
 
		if(replayUserId != null) {
			setParam("replayUserId", valueToString(replayUserId));
		} else {
			setParam("replayUserId","");
		}
 
		if(isForward != null) {
			setParam("isForward", valueToString(isForward));
		} else {
			setParam("isForward","");
		}
		return params;
	}

	@Override
	public int getMethod() {
		return Method.POST;
	}

	@Override
	public Map<String, String> getPathParams() {
		return pathParams;
	}

}
