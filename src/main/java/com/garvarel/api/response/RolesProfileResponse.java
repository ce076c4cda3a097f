package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.RolesClub;
import com.garvarel.api.domain.UserRole;
import com.garvarel.api.domain.UserRoleDynamic;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RolesProfileResponse extends BaseResponse2
{

	/**
	 * Null, not empty, when the key is absent; check before iterating.
	 */
	@SerializedName(value="clubs")
	private List<RolesClub> clubs;

	/** dynamic */
	@SerializedName(value="dynamic")
	private UserRoleDynamic        dynamic;

	/**
	 * Despite the plural key "roles", this maps a single UserRole object; a JSON array here would
	 * fail to parse.
	 */
	@SerializedName(value="roles")
	private UserRole    roles;

	/**
	 * No-argument constructor used by Gson.
	 */
	public RolesProfileResponse()
	{
	}

	/**
	 * @return the clubs
	 */
	public List<RolesClub> getClubs()
	{
		return clubs;
	}

	/**
	 * @return the dynamic
	 */
	public UserRoleDynamic getDynamic()
	{
		return dynamic;
	}

	/**
	 * @return the roles
	 */
	public UserRole getRoles()
	{
		return roles;
	}

	/**
	 * @param clubs the clubs to set
	 */
	public void setClubs(List<RolesClub> clubs)
	{
		this.clubs = clubs;
	}

	/**
	 * @param dynamic the dynamic to set
	 */
	public void setDynamic(UserRoleDynamic dynamic)
	{
		this.dynamic = dynamic;
	}

	/**
	 * @param roles the roles to set
	 */
	public void setRoles(UserRole roles)
	{
		this.roles = roles;
	}

}
