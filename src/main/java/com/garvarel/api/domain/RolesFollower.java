/*
 * Holds one follower entry that Gson fills from JSON: the follower's UserRole, the time the follow
 * was added, and a flag for a two-way follow. Fields are boxed, so a missing key leaves the field
 * null.
 */
package com.garvarel.api.domain;

import com.google.gson.annotations.SerializedName;

/**
 * 粉丝实体
 */
public class RolesFollower {

    /**
     * 角色
     */
    @SerializedName("role")
    private UserRole role;
    /**
     * 关注时间
     */
    @SerializedName("add_time")
    private Long addTime;
    /**
     * 是否双方关注
     */
    @SerializedName("is_bilateral_follow")
    private Boolean isBilateralFollow;


    public Long getAddTime() {
        return addTime;
    }

    /**
     * Returns null when is_bilateral_follow was absent, so callers must tell that apart from false
     * before unboxing.
     */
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

	/**
	 * Embeds the role's own toString output and prints any unset field as "null".
	 */
	@Override
	public String toString() {
		return "RolesFollower [role=" + role + ",addTime=" + addTime + ",isBilateralFollow=" + isBilateralFollow + "]";
	}

}
