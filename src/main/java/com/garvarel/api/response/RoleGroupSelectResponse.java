/*
 * Response that adds a single Gson-mapped value, the JSON key "group" decoded into a RoleGroup, on
 * top of what BaseResponse2 declares.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.RoleGroup;
import com.google.gson.annotations.SerializedName;

public class RoleGroupSelectResponse extends BaseResponse2
{
	
	/**
	 * Stays null when the JSON has no "group" key, because Gson leaves absent fields at their
	 * default.
	 */
	@SerializedName(value="group")
	private RoleGroup          group;
	
	public RoleGroupSelectResponse()
	{
	}

	/**
	 * @return the group
	 */
	public RoleGroup getGroup()
	{
		return group;
	}

	/**
	 * @param group the group to set
	 */
	public void setGroup(RoleGroup group)
	{
		this.group = group;
	}
	
}
