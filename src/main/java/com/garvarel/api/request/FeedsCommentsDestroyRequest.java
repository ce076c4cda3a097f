/*
 * Posts the ids of a feed and one of its comments to the comment-destroy endpoint; both are set
 * through setters and read only in getParams.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.FeedsCommentsDestroyResponse;

import java.util.Map;

public class FeedsCommentsDestroyRequest extends ApiRequest2 {

	public FeedsCommentsDestroyRequest(String restUrl) {
		super(restUrl);
	}
	
	//feed的id
	private Long feedId;
	//评论的id
	private Long commentId;

	public void setFeedId(Long feedId) {
		this.feedId = feedId;
	}
  
	public void setCommentId(Long commentId) {
		this.commentId = commentId;
	}
  
	@Override
	public String getRestUrl() {
		return "http://api.appserver.example/v1/feeds/comments/destroy";
	}

	@Override
	public Class<FeedsCommentsDestroyResponse> getResponseClazz() {
		return FeedsCommentsDestroyResponse.class;
	}

	@Override
	public Map<String, String> getHeaders() {
		return headers;
	}

 	/**
 	 * Sends feedId before commentId and always sends both keys. An unset id goes out as an empty
 	 * string, so a missing id reaches the endpoint as an empty value, not as an absent key.
 	 */
 	@Override
 	public Map<String, String> getParams() {
		if(feedId != null) {
			setParam("feedId", valueToString(feedId));
		} else {
			setParam("feedId","");
		}
 
		if(commentId != null) {
			setParam("commentId", valueToString(commentId));
		} else {
			setParam("commentId","");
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
