/*
 * Pairs a UserRole with the add_time and source values Gson reads alongside it. The snake_case key
 * add_time is fixed by @SerializedName, and absent keys leave fields null.
 */
package com.garvarel.api.domain;

import com.google.gson.annotations.SerializedName;

public class RoleFriend {
	@SerializedName("role")
	private UserRole role;

	@SerializedName("add_time")
	private Long addTime;

	/**
	 * Integer code with no mapping of values defined here.
	 */
	@SerializedName("source")
	private Integer source;

	public Long getAddTime() {
		return addTime;
	}

	public UserRole getRole() {
		return role;
	}

	public Integer getSource() {
		return source;
	}

	public void setAddTime(Long addTime) {
		this.addTime = addTime;
	}

	public void setRole(UserRole role) {
		this.role = role;
	}

	public void setSource(Integer source) {
		this.source = source;
	}

	@Override
	public String toString() {
		return "RoleFriend [role=" + role + ",addTime=" + addTime + ",source=" + source + "]";
	}

}
