/*
 * Pairs a UserRole with the add_time and is_bilateral_follow values Gson reads for it, leaving
 * null any field whose key is absent.
 */
package com.garvarel.api.domain;

import com.google.gson.annotations.SerializedName;

public class RolesFollow {
	@SerializedName("role")
	private UserRole role;

	@SerializedName("add_time")
	private Long addTime;

	/**
	 * Boxed Boolean, so null (key absent) must be told apart from false before unboxing.
	 */
	@SerializedName("is_bilateral_follow")
	private Boolean isBilateralFollow;

	public Long getAddTime() {
		return addTime;
	}

	public Boolean getIsBilateralFollow() {
		return isBilateralFollow;
	}

	public UserRole getRole() {
		return role;
	}

	public void setAddTime(Long addTime) {
		this.addTime = addTime;
	}

	public void setIsBilateralFollow(Boolean isBilateralFollow) {
		this.isBilateralFollow = isBilateralFollow;
	}

	public void setRole(UserRole role) {
		this.role = role;
	}

	@Override
	public String toString() {
		return "RolesFollow [role=" + role + ",addTime=" + addTime + ",isBilateralFollow=" + isBilateralFollow + "]";
	}

}
