/*
 * Links a Club to the add_time and club_role values Gson reads with it. Each field is null when
 * its key is absent, and the accessors only read and store.
 */
package com.garvarel.api.domain;

import com.google.gson.annotations.SerializedName;

/**
 * 形象在群组中的关联角色
 * 
 */
public class RolesClub {
	@SerializedName("club")
	private Club club;

	@SerializedName("add_time")
	private Long addTime;

	/**
	 * Integer code with no meanings defined in this class.
	 */
	@SerializedName("club_role")
	private Integer clubRole;

	public Long getAddTime() {
		return addTime;
	}

	public Club getClub() {
		return club;
	}

	public Integer getClubRole() {
		return clubRole;
	}

	public void setAddTime(Long addTime) {
		this.addTime = addTime;
	}

	public void setClub(Club club) {
		this.club = club;
	}

	public void setClubRole(Integer clubRole) {
		this.clubRole = clubRole;
	}

	@Override
	public String toString() {
		return "RolesClub [club=" + club + ",addTime=" + addTime + ",clubRole=" + clubRole + "]";
	}

}
