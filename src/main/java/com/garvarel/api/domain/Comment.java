/*
 * Holds one comment as Gson reads it from JSON: its text, time and ext string, the id, iid and
 * roleId values, a display name and image, the keyPoint and label, and the reply target's id and
 * name. The class does no checks; accessors pass values straight through and toString lists them.
 */
package com.garvarel.api.domain;

import com.google.gson.annotations.SerializedName;

public class Comment {

	@SerializedName("comment")
	private String comment;
	/**
	 * ctime is a raw Long with no unit set here.
	 */
	@SerializedName("ctime")
	private Long ctime;
	@SerializedName("ext")
	private String ext;
	@SerializedName("id")
	private Long id;
	@SerializedName("iid")
	private Long iid;
	/**
	 * Unlike the snake_case keys in the other classes, most keys here are camel case ("imgPath",
	 * "keyPoint", "nickName", "replyId", "roleId"), and "replyname" is all lower case; each string
	 * has to match the JSON exactly, or Gson leaves the field null.
	 */
	@SerializedName("imgPath")
	private String imgPath;
	@SerializedName("iname")
	private String iname;
	@SerializedName("keyPoint")
	private String keyPoint;
	@SerializedName("label")
	private String label;
	@SerializedName("nickName")
	private String nickName;
	/**
	 * replyId and replyname are read separately, so either can be present without the other, and
	 * code using them should not assume both are set together.
	 */
	@SerializedName("replyId")
	private Long replyId;
	@SerializedName("replyname")
	private String replyname;
	@SerializedName("roleId")
	private Long roleId;

	public String getComment() {
		return comment;
	}

	public Long getCtime() {
		return ctime;
	}

	public String getExt() {
		return ext;
	}

	public Long getId() {
		return id;
	}

	public Long getIid() {
		return iid;
	}

	public String getImgPath() {
		return imgPath;
	}

	public String getIname() {
		return iname;
	}

	public String getKeyPoint() {
		return keyPoint;
	}

	public String getLabel() {
		return label;
	}

	public String getNickName() {
		return nickName;
	}

	public Long getReplyId() {
		return replyId;
	}

	public String getReplyname() {
		return replyname;
	}

	public Long getRoleId() {
		return roleId;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setCtime(Long ctime) {
		this.ctime = ctime;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setIid(Long iid) {
		this.iid = iid;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}

	public void setIname(String iname) {
		this.iname = iname;
	}

	public void setKeyPoint(String keyPoint) {
		this.keyPoint = keyPoint;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setReplyId(Long replyId) {
		this.replyId = replyId;
	}

	public void setReplyname(String replyname) {
		this.replyname = replyname;
	}

	public void setRoleId(Long roleId) {
		this.roleId = roleId;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "Comment [id=" + id + ",iid=" + iid + ",keyPoint=" + keyPoint + ",roleId=" + roleId + ",imgPath=" + imgPath + ",nickName=" + nickName
				+ ",label=" + label + ",replyId=" + replyId + ",replyname=" + replyname + ",comment=" + comment + ",ext=" + ext + ",ctime=" + ctime
				+ ",iname=" + iname + "]";
	}
}
