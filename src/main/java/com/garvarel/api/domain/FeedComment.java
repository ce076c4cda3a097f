/*
 * Holds one comment on a feed as Gson reads it from JSON: the comment's id, text and time, the
 * sender's id, name and image, and the id and name of the target it replies to. Fields map by
 * @SerializedName, and the accessors pass values through unchanged.
 */
package com.garvarel.api.domain;

import com.google.gson.annotations.SerializedName;

public class FeedComment {

	/**
	 * action_time is held as a raw Long with no unit set here.
	 */
	@SerializedName("action_time")
	private Long actionTime;
	@SerializedName("comment_id")
	private Long commentId;
	@SerializedName("content")
	private String content;
	/**
	 * replyId and replyName are read apart, so one may be null while the other is set; nothing
	 * here keeps them in step.
	 */
	@SerializedName("reply_id")
	private Long replyId;
	@SerializedName("reply_name")
	private String replyName;
	@SerializedName("sender_id")
	private Long senderId;
	@SerializedName("sender_img")
	private String senderImg;
	@SerializedName("sender_name")
	private String senderName;

	public Long getActionTime() {
		return actionTime;
	}

	public Long getCommentId() {
		return commentId;
	}

	public String getContent() {
		return content;
	}

	public Long getReplyId() {
		return replyId;
	}

	public String getReplyName() {
		return replyName;
	}

	public Long getSenderId() {
		return senderId;
	}

	public String getSenderImg() {
		return senderImg;
	}

	public String getSenderName() {
		return senderName;
	}

	public void setActionTime(Long actionTime) {
		this.actionTime = actionTime;
	}

	public void setCommentId(Long commentId) {
		this.commentId = commentId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setReplyId(Long replyId) {
		this.replyId = replyId;
	}

	public void setReplyName(String replyName) {
		this.replyName = replyName;
	}

	public void setSenderId(Long senderId) {
		this.senderId = senderId;
	}

	public void setSenderImg(String senderImg) {
		this.senderImg = senderImg;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// commentId is printed first and actionTime last, unlike the declaration order; null
		// fields show as "null".
		return "FeedComment [commentId=" + commentId + ",content=" + content + ",senderId=" + senderId + ",senderName=" + senderName + ",senderImg=" + senderImg
				+ ",replyId=" + replyId + ",replyName=" + replyName + ",actionTime=" + actionTime + "]";
	}
}
