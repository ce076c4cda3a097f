/*
 * Records one action on a feed as Gson reads it from JSON: the action's id, time and content, and
 * the sender's id, name, sex, signature, label and image. Fields map by @SerializedName, and the
 * accessors pass values through unchanged; toString lists them for logging.
 */
package com.garvarel.api.domain;

import com.google.gson.annotations.SerializedName;

public class FeedAction {

	@SerializedName("action_id")
	private Long actionId;
	/**
	 * action_time is a raw Long with no unit set in this class; an absent key leaves its field
	 * null, as with every field here.
	 */
	@SerializedName("action_time")
	private Long actionTime;
	@SerializedName("content")
	private String content;
	@SerializedName("sender_id")
	private Long senderId;
	@SerializedName("sender_img")
	private String senderImg;
	@SerializedName("sender_label")
	private String senderLabel;
	@SerializedName("sender_name")
	private String senderName;
	/**
	 * senderSex is a boxed Integer code with no range check; unboxing it when it is null throws
	 * NullPointerException.
	 */
	@SerializedName("sender_sex")
	private Integer senderSex;
	/**
	 * The signature is stored as given, with no trimming or length limit here.
	 */
	@SerializedName("sender_signature")
	private String senderSignature;

	public Long getActionId() {
		return actionId;
	}

	public Long getActionTime() {
		return actionTime;
	}

	public String getContent() {
		return content;
	}

	public Long getSenderId() {
		return senderId;
	}

	public String getSenderImg() {
		return senderImg;
	}

	public String getSenderLabel() {
		return senderLabel;
	}

	public String getSenderName() {
		return senderName;
	}

	public Integer getSenderSex() {
		return senderSex;
	}

	public String getSenderSignature() {
		return senderSignature;
	}

	public void setActionId(Long actionId) {
		this.actionId = actionId;
	}

	public void setActionTime(Long actionTime) {
		this.actionTime = actionTime;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setSenderId(Long senderId) {
		this.senderId = senderId;
	}

	public void setSenderImg(String senderImg) {
		this.senderImg = senderImg;
	}

	public void setSenderLabel(String senderLabel) {
		this.senderLabel = senderLabel;
	}
	
	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	public void setSenderSex(Integer senderSex) {
		this.senderSex = senderSex;
	}

	public void setSenderSignature(String senderSignature) {
		this.senderSignature = senderSignature;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// actionTime is printed last even though it is declared second; null fields show as
		// "null".
		return "FeedAction [actionId=" + actionId + ",content=" + content + ",senderId=" + senderId + ",senderName=" + senderName + ",senderSex=" + senderSex + ",senderSignature="
				+ senderSignature + ",senderLabel=" + senderLabel + ",senderImg=" + senderImg + ",actionTime=" + actionTime + "]";
	}
}
