package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.google.gson.annotations.SerializedName;

/**
 * The id and the time (milliseconds) the server gave the new comment.
 */
public class ComponentCommentAddResponse extends BaseResponse2 {
	@SerializedName("id")
	private Long id;
	@SerializedName("timestamp")
	private Long timestamp;

	public Long getId() {
		return id;
	}

	public Long getTimestamp() {
		return timestamp;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}
}
