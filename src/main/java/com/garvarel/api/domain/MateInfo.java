/*
 * Holds one record as Gson reads it from JSON, mixing the record's own fields with leader fields
 * and the viewer's praise state in one flat object. Each @SerializedName fixes the JSON key, so
 * renaming a Java field leaves the wire format unchanged, while editing the annotation string
 * changes it. Every field is a boxed or reference type, so a key absent from the payload leaves
 * the field null rather than zero or false. The getters and setters only read and store fields,
 * and toString renders all of them.
 */
package com.garvarel.api.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No constructor is declared, so Gson and callers start from the implicit no-arg constructor with
 * every field null. No method here checks one value against another, so any limit between
 * joinNumber and mateNum is up to whoever produces the data.
 */
public class MateInfo {
	// 拼图ID
	@SerializedName("id")
	private Long id;
	/**
	 * String identifier read from the mateId key, held apart from the numeric id; setting one does
	 * not update the other.
	 */
	@SerializedName("mateId")
	private String mateId;
	/**
	 * Stored unchanged from the iid key; NoteInfo and PraiseRole in this package also carry an iid
	 * key as a Long.
	 */
	@SerializedName("iid")
	private Long iid;
	// 领队ID
	@SerializedName("leaderRid")
	private Long leaderRid;
	// 真实姓名
	@SerializedName("leaderName")
	private String leaderName;
	// 领队手机号码
	@SerializedName("leaderPhone")
	private String leaderPhone;
	// 拼图标题
	@SerializedName("title")
	private String title;
	// 集合地址
	@SerializedName("address")
	private String address;
	// 经度
	@SerializedName("lng")
	private String lng;
	// 纬度
	@SerializedName("lat")
	private String lat;
	// 领队主办时间
	@SerializedName("startTime")
	private Long startTime;
	// 拼图宣传海报url
	@SerializedName("poster")
	private String poster;
	// 参与人数
	@SerializedName("joinNumber")
	private Integer joinNumber;
	// 花费类型
	@SerializedName("costType")
	private Integer costType;
	// 付款类型
	@SerializedName("payType")
	private Integer payType;
	// 拼图人数上限
	@SerializedName("mateNum")
	private Integer mateNum;
	// 拼图类型
	@SerializedName("mateType")
	private Integer mateType;
	// 活动状态
	@SerializedName("activityStatus")
	private Integer activityStatus;
	// 赞(喜欢人数)
	@SerializedName("praiseNum")
	private Integer praiseNum;
	// 评论数
	@SerializedName("commentNum")
	private Integer commentNum;
	// 标签
	@SerializedName("tags")
	private String tags;
	/**
	 * Long from the times key with no unit enforced here; it is neither compared with nor derived
	 * from startTime, createTime or updateTime.
	 */
	@SerializedName("times")
	private Long times;
	// 创建时间
	@SerializedName("createTime")
	private Long createTime;
	// 更新时间
	@SerializedName("updateTime")
	private Long updateTime;
	/**
	 * Free text from the introduce key, stored as given with no trimming or length limit.
	 */
	@SerializedName("introduce")
	private String introduce;

	// 历史轨迹数据类型
	@SerializedName("dataType")
	private Integer dataType;

	/**
	 * Gson fills this from a JSON array of UserRole-shaped objects; a missing key leaves it null,
	 * while an empty array gives an empty list, so callers should test for both.
	 */
	@SerializedName("praises")
	private List<UserRole> praises;
	// 是否为点赞
	@SerializedName("isPraise")
	private Boolean isPraise;

	// 用户uid
	@SerializedName("leaderUid")
	private Long leaderUid;
	@SerializedName("leaderHead")
	private String leaderHead;
	/**
	 * Integer code from leaderSex; this class defines no mapping for its values, and null means
	 * the key was absent.
	 */
	@SerializedName("leaderSex")
	private Integer leaderSex;
	/**
	 * Stored verbatim; nothing here ties label or iname to iid or fills one from another.
	 */
	@SerializedName("label")
	private String label;
	@SerializedName("iname")
	private String iname;

	public Integer getActivityStatus() {
		return activityStatus;
	}

	public String getAddress() {
		return address;
	}

	public Integer getCommentNum() {
		return commentNum;
	}

	public Integer getCostType() {
		return costType;
	}

	public Long getCreateTime() {
		return createTime;
	}

	public Integer getDataType() {
		return dataType;
	}

	public Long getId() {
		return id;
	}

	public Long getIid() {
		return iid;
	}

	public String getIname() {
		return iname;
	}

	public String getIntroduce() {
		return introduce;
	}

	/**
	 * Returns the Boolean itself, so there are three outcomes: true, false, or null when isPraise
	 * was missing. Using the result directly in an if throws NullPointerException in the null
	 * case.
	 */
	public Boolean getIsPraise() {
		return isPraise;
	}

	public Integer getJoinNumber() {
		return joinNumber;
	}

	public String getLabel() {
		return label;
	}

	public String getLat() {
		return lat;
	}

	public String getLeaderHead() {
		return leaderHead;
	}

	public String getLeaderName() {
		return leaderName;
	}

	public String getLeaderPhone() {
		return leaderPhone;
	}

	public Long getLeaderRid() {
		return leaderRid;
	}

	public Integer getLeaderSex() {
		return leaderSex;
	}

	public Long getLeaderUid() {
		return leaderUid;
	}

	/**
	 * Coordinates stay as the received text, for example "116.40" remains a String. Callers parse
	 * them, so a malformed value fails only at that parse, not during deserialization.
	 */
	public String getLng() {
		return lng;
	}

	public String getMateId() {
		return mateId;
	}

	public Integer getMateNum() {
		return mateNum;
	}

	public Integer getMateType() {
		return mateType;
	}

	public Integer getPayType() {
		return payType;
	}

	public String getPoster() {
		return poster;
	}

	public Integer getPraiseNum() {
		return praiseNum;
	}

	/**
	 * Returns the stored list reference, so changes made through it alter this object's state.
	 */
	public List<UserRole> getPraises() {
		return praises;
	}

	public Long getStartTime() {
		return startTime;
	}

	public String getTags() {
		return tags;
	}

	public Long getTimes() {
		return times;
	}

	public String getTitle() {
		return title;
	}

	public Long getUpdateTime() {
		return updateTime;
	}

	public void setActivityStatus(Integer activityStatus) {
		this.activityStatus = activityStatus;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCommentNum(Integer commentNum) {
		this.commentNum = commentNum;
	}

	public void setCostType(Integer costType) {
		this.costType = costType;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public void setDataType(Integer dataType) {
		this.dataType = dataType;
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

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public void setIsPraise(Boolean isPraise) {
		this.isPraise = isPraise;
	}

	public void setJoinNumber(Integer joinNumber) {
		this.joinNumber = joinNumber;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public void setLeaderHead(String leaderHead) {
		this.leaderHead = leaderHead;
	}

	public void setLeaderName(String leaderName) {
		this.leaderName = leaderName;
	}

	public void setLeaderPhone(String leaderPhone) {
		this.leaderPhone = leaderPhone;
	}

	public void setLeaderRid(Long leaderRid) {
		this.leaderRid = leaderRid;
	}

	public void setLeaderSex(Integer leaderSex) {
		this.leaderSex = leaderSex;
	}

	public void setLeaderUid(Long leaderUid) {
		this.leaderUid = leaderUid;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public void setMateId(String mateId) {
		this.mateId = mateId;
	}

	public void setMateNum(Integer mateNum) {
		this.mateNum = mateNum;
	}

	public void setMateType(Integer mateType) {
		this.mateType = mateType;
	}

	public void setPayType(Integer payType) {
		this.payType = payType;
	}

	public void setPoster(String poster) {
		this.poster = poster;
	}

	public void setPraiseNum(Integer praiseNum) {
		this.praiseNum = praiseNum;
	}

	/**
	 * Keeps the caller's list reference without copying, so later edits to that list show up here
	 * and in toString.
	 */
	public void setPraises(List<UserRole> praises) {
		this.praises = praises;
	}

	public void setStartTime(Long startTime) {
		this.startTime = startTime;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public void setTimes(Long times) {
		this.times = times;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUpdateTime(Long updateTime) {
		this.updateTime = updateTime;
	}

	@Override
	public String toString() {
		// Concatenates every field in declaration order. Null fields print as the text null, the
		// praises list prints through its own toString, and leaderPhone is included in the output.
		return "MateInfo [id=" + id + ",mateId=" + mateId + ",iid=" + iid + ",leaderRid=" + leaderRid + ",leaderName="
				+ leaderName + ",leaderPhone=" + leaderPhone + ",title=" + title + ",address=" + address + ",lng="
				+ lng + ",lat=" + lat + ",startTime=" + startTime + ",poster=" + poster + ",joinNumber=" + joinNumber
				+ ",costType=" + costType + ",payType=" + payType + ",mateNum=" + mateNum + ",mateType=" + mateType
				+ ",activityStatus=" + activityStatus + ",praiseNum=" + praiseNum + ",commentNum=" + commentNum
				+ ",tags=" + tags + ",times=" + times + ",createTime=" + createTime + ",updateTime=" + updateTime
				+ ",introduce=" + introduce + ",dataType=" + dataType + ",praises=" + praises + ",isPraise=" + isPraise
				+ ",leaderUid=" + leaderUid + ",leaderHead=" + leaderHead + ",leaderSex=" + leaderSex + ",label="
				+ label + ",iname=" + iname + "]";
	}
}
