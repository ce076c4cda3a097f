/*
 * Plain record Gson fills from the id, rid, cid, groupName, groupDefaultName and groupImgPath
 * keys. Absent keys leave fields null, and the accessors only read and store values.
 */
package com.garvarel.api.domain;

import com.google.gson.annotations.SerializedName;

public class RoleGroup {

	@SerializedName("id")
	private Long id;

	@SerializedName("rid")
	private Long rid;

	/**
	 * cid is a String while id and rid are Long; each is stored unchanged.
	 */
	@SerializedName("cid")
	private String cid;

	@SerializedName("groupName")
	private String groupName;

	/**
	 * Held separately from groupName, and nothing here falls back from one to the other when
	 * groupName is null or empty; any fallback is left to callers.
	 */
	@SerializedName("groupDefaultName")
	private String groupDefaultName;

	@SerializedName("groupImgPath")
	private String groupImgPath;

	public String getCid() {
		return cid;
	}

	public String getGroupDefaultName() {
		return groupDefaultName;
	}

	public String getGroupImgPath() {
		return groupImgPath;
	}

	public String getGroupName() {
		return groupName;
	}

	public Long getId() {
		return id;
	}

	public Long getRid() {
		return rid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public void setGroupDefaultName(String groupDefaultName) {
		this.groupDefaultName = groupDefaultName;
	}

	public void setGroupImgPath(String groupImgPath) {
		this.groupImgPath = groupImgPath;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setRid(Long rid) {
		this.rid = rid;
	}

	@Override
	public String toString() {
		return "RoleGroup [id=" + id + ",rid=" + rid + ",cid=" + cid + ",groupName=" + groupName + ",groupDefaultName="
				+ groupDefaultName + ",groupImgPath=" + groupImgPath + "]";
	}

}
