package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.Avatar;
import com.garvarel.api.domain.UserRole;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Shares its shape with RolesV2CreateSimpleResponse; the two are separate types and change
 * independently.
 */
public class RolesV2CreateResponse extends BaseResponse2
{
	
	/** avatars */
	@SerializedName(value="avatars")
	private List<Avatar>                avatars;

	/**
	 * Maps the underscored key "roles_list"; null when absent rather than empty.
	 */
	@SerializedName(value="roles_list")
	private List<UserRole>                rolesList;
	
	/**
	 * No-argument constructor used by Gson.
	 */
	public RolesV2CreateResponse()
	{
	}

	/**
	 * @return the avatars
	 */
	public List<Avatar> getAvatars()
	{
		return avatars;
	}

	/**
	 * @return the rolesList
	 */
	public List<UserRole> getRolesList()
	{
		return rolesList;
	}

	/**
	 * @param avatars the avatars to set
	 */
	public void setAvatars(List<Avatar> avatars)
	{
		this.avatars = avatars;
	}

	/**
	 * @param rolesList the rolesList to set
	 */
	public void setRolesList(List<UserRole> rolesList)
	{
		this.rolesList = rolesList;
	}

}
