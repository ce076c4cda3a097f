/*
 * Carries one note record as Gson reads it from JSON, with the note's own fields, user fields
 * (uid, nickname, img_path, sex, level, label, iname) and the viewer's praise state in one flat
 * bean. @SerializedName fixes each JSON key, including the snake_case img_path, so renaming a
 * field does not alter the wire format. Fields are boxed types that stay null when their key is
 * missing, and tags and content hold JSON text that this class never decodes.
 */
package com.garvarel.api.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * No constructor is declared, so instances start with every field null and are filled by Gson or
 * the setters; nothing validates counts or cross-field consistency.
 */
public class NoteInfo {

	/**
	 * Identifier kept as a String from the noteId key; this class has no numeric id field.
	 */
	@SerializedName("noteId")
	private String noteId;
	/**
	 * Read from iid and stored unchanged; nothing here links it to rid or iname.
	 */
	@SerializedName("iid")
	private Long iid;
	/*
	 * 形象id
	 */
	@SerializedName("rid")
	private Long rid;
	/*
	 * 标题
	 */
	@SerializedName("title")
	private String title;
	/*
	 * 封面
	 */
	@SerializedName("image")
	private String image;
	/*
	 * 简介
	 */
	@SerializedName("desc")
	private String desc;
	/*
	 * JSON格式 标签数组+拼图+地址
	 */
	@SerializedName("tags")
	private String tags;
	/*
	 * 天数
	 */
	@SerializedName("tripDur")
	private Integer tripDur;
	/*
	 * 赞或收藏
	 */
	@SerializedName("praiseNum")
	private Integer praiseNum;
	/*
	 * 评论数量
	 */
	@SerializedName("commentNum")
	private Integer commentNum;
	/*
	 * 浏览数量
	 */
	@SerializedName("readNum")
	private Integer readNum;
	/*
	 * 创建时间
	 */
	@SerializedName("createTime")
	private Long createTime;
	/*
	 * 更新时间
	 */
	@SerializedName("updateTime")
	private Long updateTime;
	/*
	 * 文章状态
	 */
	@SerializedName("status")
	private Integer status;
	/*
	 * JSON格式，包含polyline和文本内容
	 */
	@SerializedName("content")
	private String content;
	/**
	 * 历史记录的数据类型
	 */
	@SerializedName("dataType")
	private Integer dataType;
	

	/**
	 * Holds UserRole objects from a JSON array. It is null when the key is missing and empty when
	 * the array is, and the setter keeps the caller's list without copying.
	 */
	@SerializedName("praises")
	private List<UserRole> praises;

	/**
	 * Boxed, so three states survive deserialization: true, false, or null when isPraise is
	 * absent.
	 */
	@SerializedName("isPraise")
	private Boolean isPraise;

	// 用户uid
	@SerializedName("uid")
	private Long uid;
	/**
	 * Stored as given, with no trimming and no fallback to another name field.
	 */
	@SerializedName("nickname")
	private String nickname;
	// 头像URL
	@SerializedName("img_path")
	private String imgPath;
	// 性别
	@SerializedName("sex")
	private Integer sex;
	// 形象等级
	@SerializedName("level")
	private Integer level;
	/**
	 * Stored verbatim; it is not derived from level or iname.
	 */
	@SerializedName("label")
	private String label;
	@SerializedName("iname")
	private String iname;

	public Integer getCommentNum() {
		return commentNum;
	}

	/**
	 * Returns the raw JSON text. The payload must carry it as a JSON string, because Gson cannot
	 * read an embedded object or array into this String field and fails the whole read.
	 */
	public String getContent() {
		return content;
	}

	public Long getCreateTime() {
		return createTime;
	}

	public Integer getDataType() {
		return dataType;
	}

	public String getDesc() {
		return desc;
	}

	public Long getIid() {
		return iid;
	}

	public String getImage() {
		return image;
	}

	public String getImgPath() {
		return imgPath;
	}

	public String getIname() {
		return iname;
	}

	public Boolean getIsPraise() {
		return isPraise;
	}

	public String getLabel() {
		return label;
	}

	public Integer getLevel() {
		return level;
	}

	public String getNickname() {
		return nickname;
	}

	public String getNoteId() {
		return noteId;
	}

	public Integer getPraiseNum() {
		return praiseNum;
	}

	public List<UserRole> getPraises() {
		return praises;
	}

	public Integer getReadNum() {
		return readNum;
	}

	public Long getRid() {
		return rid;
	}

	public Integer getSex() {
		return sex;
	}

	public Integer getStatus() {
		return status;
	}

	/**
	 * Like content, this is raw JSON text that only callers decode.
	 */
	public String getTags() {
		return tags;
	}

	public String getTitle() {
		return title;
	}

	public Integer getTripDur() {
		return tripDur;
	}

	public Long getUid() {
		return uid;
	}

	public Long getUpdateTime() {
		return updateTime;
	}

	public void setCommentNum(Integer commentNum) {
		this.commentNum = commentNum;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public void setDataType(Integer dataType) {
		this.dataType = dataType;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setIid(Long iid) {
		this.iid = iid;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}

	public void setIname(String iname) {
		this.iname = iname;
	}

	public void setIsPraise(Boolean isPraise) {
		this.isPraise = isPraise;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setNoteId(String noteId) {
		this.noteId = noteId;
	}

	public void setPraiseNum(Integer praiseNum) {
		this.praiseNum = praiseNum;
	}

	public void setPraises(List<UserRole> praises) {
		this.praises = praises;
	}

	public void setReadNum(Integer readNum) {
		this.readNum = readNum;
	}

	public void setRid(Long rid) {
		this.rid = rid;
	}

	public void setSex(Integer sex) {
		this.sex = sex;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTripDur(Integer tripDur) {
		this.tripDur = tripDur;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}

	public void setUpdateTime(Long updateTime) {
		this.updateTime = updateTime;
	}

	@Override
	public String toString() {
		// Prints every field, including the full content and tags text, so output length grows
		// with the note; nulls show as null.
		return "NoteInfo [noteId=" + noteId + ",iid=" + iid + ",rid=" + rid + ",title=" + title + ",image=" + image
				+ ",desc=" + desc + ",tags=" + tags + ",tripDur=" + tripDur + ",praiseNum=" + praiseNum
				+ ",commentNum=" + commentNum + ",readNum=" + readNum + ",createTime=" + createTime + ",updateTime="
				+ updateTime + ",status=" + status + ",content=" + content + ",dataType=" + dataType + ",praises="
				+ praises + ",isPraise=" + isPraise + ",uid=" + uid + ",nickname=" + nickname + ",imgPath=" + imgPath
				+ ",sex=" + sex + ",level=" + level + ",label=" + label + ",iname=" + iname + "]";
	}

}
