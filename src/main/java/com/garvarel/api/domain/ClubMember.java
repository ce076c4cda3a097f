/*
 * Ties a UserRole to a club entry, together with the time it was added and an integer club role,
 * as Gson reads them from JSON.
 */
package com.garvarel.api.domain;

import com.google.gson.annotations.SerializedName;

public class ClubMember {

	@SerializedName("add_time")
	private Long addTime;
	@SerializedName("club_role")
	private Integer clubRole; 
	/**
	 * Gson reads the nested "role" object into a UserRole instance; the field stays null when the
	 * key is missing.
	 */
	@SerializedName("role")
	private UserRole role;

	public Long getAddTime() {
		return addTime;
	}

	public Integer getClubRole() {
		return clubRole;
	}

	public UserRole getRole() {
		return role;
	}

	public void setAddTime(Long addTime) {
		this.addTime = addTime;
	}

	public void setClubRole(Integer clubRole) {
		this.clubRole = clubRole;
	}

	public void setRole(UserRole role) {
		this.role = role;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "ClubMember [addTime=" + addTime + ",clubRole=" + clubRole + ",role=" + role + "]";
	}
}
