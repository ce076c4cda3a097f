/*
 * Models a club as Gson reads it from JSON: text fields (name, code, description, announcement,
 * location, notice image), counters for members, feeds, pictures and videos, Long timestamps and
 * several integer codes. Every field is bound by its @SerializedName key, so a Java name can
 * change without touching the JSON as long as the key string stays the same. The class does no
 * checks or derivation; getters return and setters store values as given, and toString joins all
 * of them for logging.
 */
package com.garvarel.api.domain;

import com.google.gson.annotations.SerializedName;

public class Club {

	@SerializedName("announcement")
	private String announcement;
	@SerializedName("club_code")
	private String clubCode;
	@SerializedName("club_desc")
	private String clubDesc;
	@SerializedName("club_name")
	private String clubName;
	/**
	 * create_date and notice_time are held as raw Long values; this class sets no unit or time
	 * zone for them, so any conversion happens in the caller.
	 */
	@SerializedName("create_date")
	private Long createDate;
	@SerializedName("feed_num")
	private Integer feedNum;
	@SerializedName("id")
	private Long id;
	@SerializedName("img_path")
	private String imgPath;
	/**
	 * intoType, status, type and useRoleClubRole are plain Integer codes; their allowed values are
	 * not checked here, so any number the JSON holds is kept.
	 */
	@SerializedName("into_type")
	private Integer intoType;
	@SerializedName("loc")
	private String loc;
	/**
	 * The counters are boxed Integers; an absent key leaves null rather than 0, so code that adds
	 * or compares them has to check for null first.
	 */
	@SerializedName("member_num")
	private Integer memberNum;
	@SerializedName("notice_img")
	private String noticeImg;
	@SerializedName("notice_time")
	private Long noticeTime;
	@SerializedName("pictures_num")
	private Integer picturesNum;
	@SerializedName("status")
	private Integer status;
	@SerializedName("type")
	private Integer type;
	/**
	 * The key "use_role_club_role" has to match the JSON exactly; the field name only matters to
	 * Java code.
	 */
	@SerializedName("use_role_club_role")
	private Integer useRoleClubRole;
	@SerializedName("videos_num")
	private Integer videosNum;

	public String getAnnouncement() {
		return announcement;
	}

	public String getClubCode() {
		return clubCode;
	}

	public String getClubDesc() {
		return clubDesc;
	}

	public String getClubName() {
		return clubName;
	}

	public Long getCreateDate() {
		return createDate;
	}

	public Integer getFeedNum() {
		return feedNum;
	}

	public Long getId() {
		return id;
	}

	public String getImgPath() {
		return imgPath;
	}

	public Integer getIntoType() {
		return intoType;
	}

	public String getLoc() {
		return loc;
	}

	public Integer getMemberNum() {
		return memberNum;
	}

	public String getNoticeImg() {
		return noticeImg;
	}

	public Long getNoticeTime() {
		return noticeTime;
	}

	public Integer getPicturesNum() {
		return picturesNum;
	}

	public Integer getStatus() {
		return status;
	}

	public Integer getType() {
		return type;
	}

	public Integer getUseRoleClubRole() {
		return useRoleClubRole;
	}

	public Integer getVideosNum() {
		return videosNum;
	}

	public void setAnnouncement(String announcement) {
		this.announcement = announcement;
	}

	public void setClubCode(String clubCode) {
		this.clubCode = clubCode;
	}

	public void setClubDesc(String clubDesc) {
		this.clubDesc = clubDesc;
	}

	public void setClubName(String clubName) {
		this.clubName = clubName;
	}

	public void setCreateDate(Long createDate) {
		this.createDate = createDate;
	}

	public void setFeedNum(Integer feedNum) {
		this.feedNum = feedNum;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}

	public void setIntoType(Integer intoType) {
		this.intoType = intoType;
	}

	public void setLoc(String loc) {
		this.loc = loc;
	}

	public void setMemberNum(Integer memberNum) {
		this.memberNum = memberNum;
	}

	public void setNoticeImg(String noticeImg) {
		this.noticeImg = noticeImg;
	}

	public void setNoticeTime(Long noticeTime) {
		this.noticeTime = noticeTime;
	}

	public void setPicturesNum(Integer picturesNum) {
		this.picturesNum = picturesNum;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public void setUseRoleClubRole(Integer useRoleClubRole) {
		this.useRoleClubRole = useRoleClubRole;
	}

	public void setVideosNum(Integer videosNum) {
		this.videosNum = videosNum;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Prints id first and the rest in an order unlike the declarations; long text such as
		// clubDesc is printed in full.
		return "Club [id=" + id + ",createDate=" + createDate + ",clubName=" + clubName + ",imgPath=" + imgPath + ",clubCode=" + clubCode + ",loc=" + loc
				+ ",clubDesc=" + clubDesc + ",announcement=" + announcement + ",type=" + type + ",memberNum=" + memberNum + ",status=" + status + ",feedNum=" + feedNum
				+ ",picturesNum=" + picturesNum + ",videosNum=" + videosNum + ",useRoleClubRole=" + useRoleClubRole + ",noticeImg=" + noticeImg + ",noticeTime="
				+ noticeTime + ",intoType=" + intoType + "]";
	}
}
