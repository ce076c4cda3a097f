package com.garvarel.api.domain;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one event (活动) or get-together (约伴) record. Every field is boxed, so a key missing from the JSON leaves it null.
 */
public class ActivityInfo {
	// 活动ID
	@SerializedName("id")
	private Long id;
	// 兴趣ID
	@SerializedName("iid")
	private Long iid;
	// 兴趣名称
	@SerializedName("iname")
	private String iname;
	@SerializedName("uiid")
	private Long uiid;
	@SerializedName("title")
	private String title;
	// 海报url，多张以#分隔
	@SerializedName("poster")
	private String poster;
	@SerializedName("shareDesc")
	private String shareDesc;
	// 1、2 活动，3 约伴
	@SerializedName("activityType")
	private Integer activityType;
	// 1 报名中
	@SerializedName("activityStatus")
	private Integer activityStatus;
	// 2 每周出发
	@SerializedName("subType")
	private Integer subType;
	// 每周出发的星期，按位
	@SerializedName("subTag")
	private Integer subTag;
	@SerializedName("startTime")
	private Long startTime;
	@SerializedName("endTime")
	private Long endTime;
	// 行程天数
	@SerializedName("tripDur")
	private Integer tripDur;
	@SerializedName("begAddr")
	private String begAddr;
	@SerializedName("endAddr")
	private String endAddr;
	@SerializedName("cost")
	private Double cost;
	@SerializedName("costV2")
	private String costV2;
	// 以逗号分隔
	@SerializedName("tags")
	private String tags;
	// 领队角色ID
	@SerializedName("leaderRid")
	private Long leaderRid;
	@SerializedName("joinNumber")
	private Integer joinNumber;
	// 1 双人约伴，2 多人约伴
	@SerializedName("mateNum")
	private Integer mateNum;
	@SerializedName("mateTags")
	private String mateTags;
	@SerializedName("praiseNum")
	private Integer praiseNum;
	@SerializedName("isPraise")
	private Boolean isPraise;

	public Long getId() {
		return id;
	}

	public Long getIid() {
		return iid;
	}

	public String getIname() {
		return iname;
	}

	public Long getUiid() {
		return uiid;
	}

	public String getTitle() {
		return title;
	}

	public String getPoster() {
		return poster;
	}

	public String getShareDesc() {
		return shareDesc;
	}

	public Integer getActivityType() {
		return activityType;
	}

	public Integer getActivityStatus() {
		return activityStatus;
	}

	public Integer getSubType() {
		return subType;
	}

	public Integer getSubTag() {
		return subTag;
	}

	public Long getStartTime() {
		return startTime;
	}

	public Long getEndTime() {
		return endTime;
	}

	public Integer getTripDur() {
		return tripDur;
	}

	public String getBegAddr() {
		return begAddr;
	}

	public String getEndAddr() {
		return endAddr;
	}

	public Double getCost() {
		return cost;
	}

	public String getCostV2() {
		return costV2;
	}

	public String getTags() {
		return tags;
	}

	public Long getLeaderRid() {
		return leaderRid;
	}

	public Integer getJoinNumber() {
		return joinNumber;
	}

	public Integer getMateNum() {
		return mateNum;
	}

	public String getMateTags() {
		return mateTags;
	}

	public Integer getPraiseNum() {
		return praiseNum;
	}

	public Boolean getIsPraise() {
		return isPraise;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setIid(Long iid) {
		this.iid = iid;
	}

	public void setIname(String iname) {
		this.iname = iname;
	}

	public void setUiid(Long uiid) {
		this.uiid = uiid;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setPoster(String poster) {
		this.poster = poster;
	}

	public void setShareDesc(String shareDesc) {
		this.shareDesc = shareDesc;
	}

	public void setActivityType(Integer activityType) {
		this.activityType = activityType;
	}

	public void setActivityStatus(Integer activityStatus) {
		this.activityStatus = activityStatus;
	}

	public void setSubType(Integer subType) {
		this.subType = subType;
	}

	public void setSubTag(Integer subTag) {
		this.subTag = subTag;
	}

	public void setStartTime(Long startTime) {
		this.startTime = startTime;
	}

	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}

	public void setTripDur(Integer tripDur) {
		this.tripDur = tripDur;
	}

	public void setBegAddr(String begAddr) {
		this.begAddr = begAddr;
	}

	public void setEndAddr(String endAddr) {
		this.endAddr = endAddr;
	}

	public void setCost(Double cost) {
		this.cost = cost;
	}

	public void setCostV2(String costV2) {
		this.costV2 = costV2;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public void setLeaderRid(Long leaderRid) {
		this.leaderRid = leaderRid;
	}

	public void setJoinNumber(Integer joinNumber) {
		this.joinNumber = joinNumber;
	}

	public void setMateNum(Integer mateNum) {
		this.mateNum = mateNum;
	}

	public void setMateTags(String mateTags) {
		this.mateTags = mateTags;
	}

	public void setPraiseNum(Integer praiseNum) {
		this.praiseNum = praiseNum;
	}

	public void setIsPraise(Boolean isPraise) {
		this.isPraise = isPraise;
	}
}
