/*
 * Models a muted club member as Gson reads it: the muted role's id and UserRole, a club role code,
 * and four time values (wait, open, validity and remaining). Fields are boxed, so keys absent from
 * the JSON stay null.
 */
package com.garvarel.api.domain;

import com.google.gson.annotations.SerializedName;

/**
 * 禁言成员Model
 *
 */
public class SilenceMember {
	
	/**
	 * 被禁言的角色Id
	 */
	@SerializedName("rid")
	private Long rid;
	
	/**
	 * 禁言时间
	 */
	@SerializedName("wait_time")
	private Long waitTime;

	/**
	 * 恢复时间/解除时间
	 */
	@SerializedName("validity_time")
	private Long validityTime;
	
	/**
	 * 禁言角色
	 */
	@SerializedName("role")
	private UserRole role;
	

	/**
	 * The clubRole field is declared below this accessor. Java does not depend on where fields are
	 * declared, so the accessor works as written.
	 */
	public Integer getClubRole() {
		return clubRole;
	}

	public void setClubRole(Integer clubRole) {
		this.clubRole = clubRole;
	}

	/**
	 * Filled from the JSON key club_role. Its integer codes are not interpreted anywhere in this
	 * class.
	 */
	@SerializedName("club_role")
	private Integer clubRole;
	
	
	/**
	 * 剩余时间
	 */
	@SerializedName("remain_time")
	private Long remainTime;

	@SerializedName("open_time")
	private Long openTime;	
	
	
	/**
	 * Prints rid, the four times and clubRole before role. The nested UserRole text makes up most
	 * of the output.
	 */
	@Override
	public String toString() {
		return "SilenceMember [rid=" + rid + ",waitTime=" + waitTime + ",openTime=" + openTime + ",validityTime="
				+ validityTime + ",remainTime=" + remainTime + ",clubRole=" + clubRole + ",role=" + role + "]";
	}


	public Long getOpenTime() {
		return openTime;
	}

	public void setOpenTime(Long openTime) {
		this.openTime = openTime;
	}

	public Long getRemainTime() {
		return remainTime;
	}

	public void setRemainTime(Long remainTime) {
		this.remainTime = remainTime;
	}

	public Long getRid() {
		return rid;
	}

	public void setRid(Long rid) {
		this.rid = rid;
	}

	public Long getWaitTime() {
		return waitTime;
	}

	public void setWaitTime(Long waitTime) {
		this.waitTime = waitTime;
	}

	public Long getValidityTime() {
		return validityTime;
	}

	public void setValidityTime(Long validityTime) {
		this.validityTime = validityTime;
	}

	public UserRole getRole() {
		return role;
	}

	public void setRole(UserRole role) {
		this.role = role;
	}
	


}
