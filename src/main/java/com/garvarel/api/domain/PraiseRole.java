/*
 * Flat record Gson fills from the id, name, imgPath, sex, praiseTime, label, iid and iname keys,
 * each left null when absent. The accessors only read and store fields, and toString prints all
 * eight.
 */
package com.garvarel.api.domain;

import com.google.gson.annotations.SerializedName;

public class PraiseRole {
	@SerializedName("id")
	private Long id;
	@SerializedName("name")
	private String name;
	/**
	 * The JSON key here is camelCase imgPath, whereas NoteInfo and RoleScanInfo read img_path for
	 * their imgPath field.
	 */
	@SerializedName("imgPath")
	private String imgPath;
	@SerializedName("sex")
	private Integer sex;
	/**
	 * Long stored as read, with no unit conversion or comparison against other times here.
	 */
	@SerializedName("praiseTime")
	private Long praiseTime;
	@SerializedName("label")
	private String label;
	@SerializedName("iid")
	private Long iid;
	@SerializedName("iname")
	private String iname;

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

	public String getLabel() {
		return label;
	}

	public String getName() {
		return name;
	}

	public Long getPraiseTime() {
		return praiseTime;
	}

	public Integer getSex() {
		return sex;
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

	public void setLabel(String label) {
		this.label = label;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPraiseTime(Long praiseTime) {
		this.praiseTime = praiseTime;
	}

	public void setSex(Integer sex) {
		this.sex = sex;
	}

	@Override
	public String toString() {
		return "PraiseRole [id=" + id + ",name=" + name + ",imgPath=" + imgPath + ",sex=" + sex + ",praiseTime="
				+ praiseTime + ",label=" + label + ",iid=" + iid + ",iname=" + iname + "]";
	}
}
