/*
 * Models one feed entry as Gson reads it from JSON: the entry's ids, type, content and time; the
 * sender's id, name, image, label, level and sex; counters for replies, forwards and praises; two
 * Boolean flags; and a list of UserRole objects. Each field maps by its @SerializedName key. The
 * class stores and returns values as given, with no checks, and toString joins every field for
 * logging.
 */
package com.garvarel.api.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Feed {

	@SerializedName("ext")
	private String ext;
	@SerializedName("feed_belong_id")
	private Long feedBelongId;
	@SerializedName("feed_content")
	private String feedContent;
	@SerializedName("feed_id")
	private Long feedId;
	/**
	 * feed_time is a raw Long; this class sets no unit for it.
	 */
	@SerializedName("feed_time")
	private Long feedTime;
	@SerializedName("feed_type")
	private Integer feedType;
	@SerializedName("forward_num")
	private Integer forwardNum;
	/**
	 * The flags are boxed Booleans, so a missing key leaves null; using one directly in an if or
	 * with ! unboxes it and throws NullPointerException, while Boolean.TRUE.equals(flag) treats
	 * null as false.
	 */
	@SerializedName("is_belong_club")
	private Boolean isBelongClub;
	@SerializedName("is_praise_by_me")
	private Boolean isPraiseByMe;
	@SerializedName("location")
	private String location;
	@SerializedName("phone_type")
	private String phoneType;
	/**
	 * praise_num, relpy_num and forward_num are boxed Integers; an absent key gives null rather
	 * than 0.
	 */
	@SerializedName("praise_num")
	private Integer praiseNum;
	/**
	 * The field, key and accessors all use the spelling "relpy"; the key string has to match the
	 * JSON exactly, while the Java name can change freely because the annotation fixes the
	 * mapping.
	 */
	@SerializedName("relpy_num")
	private Integer relpyNum;
	/**
	 * Gson builds this list from a JSON array, one UserRole per element; an empty array gives an
	 * empty list and a missing key gives null.
	 */
	@SerializedName("roles")
	private List<UserRole> roles;
	@SerializedName("sender_id")
	private Long senderId;
	@SerializedName("sender_img")
	private String senderImg;
	@SerializedName("sender_label")
	private String senderLabel;
	@SerializedName("sender_level")
	private Integer senderLevel;
	@SerializedName("sender_name")
	private String senderName;
	@SerializedName("sender_sex")
	private Integer senderSex;
	@SerializedName("source")
	private String source;

	public String getExt() {
		return ext;
	}

	public Long getFeedBelongId() {
		return feedBelongId;
	}

	public String getFeedContent() {
		return feedContent;
	}

	public Long getFeedId() {
		return feedId;
	}

	public Long getFeedTime() {
		return feedTime;
	}

	public Integer getFeedType() {
		return feedType;
	}

	public Integer getForwardNum() {
		return forwardNum;
	}

	/**
	 * The getter names keep the "Is" prefix of the fields, giving getIsBelongClub rather than
	 * isBelongClub.
	 */
	public Boolean getIsBelongClub() {
		return isBelongClub;
	}

	public Boolean getIsPraiseByMe() {
		return isPraiseByMe;
	}

	public String getLocation() {
		return location;
	}

	public String getPhoneType() {
		return phoneType;
	}

	public Integer getPraiseNum() {
		return praiseNum;
	}

	public Integer getRelpyNum() {
		return relpyNum;
	}
	
	/**
	 * Returns the stored list itself, not a copy, so changes made through it alter this Feed.
	 */
	public List<UserRole> getRoles() {
		return roles;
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

	public Integer getSenderLevel() {
		return senderLevel;
	}
	
	public String getSenderName() {
		return senderName;
	}

	public Integer getSenderSex() {
		return senderSex;
	}

	public String getSource() {
		return source;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

	public void setFeedBelongId(Long feedBelongId) {
		this.feedBelongId = feedBelongId;
	}

	public void setFeedContent(String feedContent) {
		this.feedContent = feedContent;
	}

	public void setFeedId(Long feedId) {
		this.feedId = feedId;
	}

	public void setFeedTime(Long feedTime) {
		this.feedTime = feedTime;
	}

	public void setFeedType(Integer feedType) {
		this.feedType = feedType;
	}

	public void setForwardNum(Integer forwardNum) {
		this.forwardNum = forwardNum;
	}

	public void setIsBelongClub(Boolean isBelongClub) {
		this.isBelongClub = isBelongClub;
	}

	public void setIsPraiseByMe(Boolean isPraiseByMe) {
		this.isPraiseByMe = isPraiseByMe;
	}

	public void setLocation(String location) {
		this.location = location;
	}
	
	public void setPhoneType(String phoneType) {
		this.phoneType = phoneType;
	}

	public void setPraiseNum(Integer praiseNum) {
		this.praiseNum = praiseNum;
	}

	public void setRelpyNum(Integer relpyNum) {
		this.relpyNum = relpyNum;
	}

	public void setRoles(List<UserRole> roles) {
		this.roles = roles;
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
	
	public void setSenderLevel(Integer senderLevel) {
		this.senderLevel = senderLevel;
	}
	
	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}


	public void setSenderSex(Integer senderSex) {
		this.senderSex = senderSex;
	}

	public void setSource(String source) {
		this.source = source;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Each element of roles prints through UserRole's own toString inside the list's bracketed
		// output.
		return "Feed [feedId=" + feedId + ",feedBelongId=" + feedBelongId + ",feedType=" + feedType + ",feedContent=" + feedContent + ",feedTime=" + feedTime
				+ ",senderId=" + senderId + ",senderImg=" + senderImg + ",senderName=" + senderName + ",phoneType=" + phoneType + ",location=" + location
				+ ",isPraiseByMe=" + isPraiseByMe + ",senderLevel=" + senderLevel + ",senderLabel=" + senderLabel + ",senderSex=" + senderSex + ",source="
				+ source + ",relpyNum=" + relpyNum + ",forwardNum=" + forwardNum + ",praiseNum=" + praiseNum + ",isBelongClub=" + isBelongClub + ",roles=" + roles
				+ ",ext=" + ext + "]";
	}
}
