package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.UserRole;
import com.google.gson.annotations.SerializedName;

public class UsersCreateClubVerifyResponse extends BaseResponse2
{

	/** flag*/
	@SerializedName(value="flag")
	private Boolean        flag;
	/** role*/
	@SerializedName(value="role")
	private UserRole          role;

	/**
	 * No-argument constructor used by Gson; flag is a boxed Boolean that may be null, so unboxing
	 * it directly can throw.
	 */
	public UsersCreateClubVerifyResponse()
	{
	}

	/**
	 * @return the flag
	 */
	public Boolean getFlag()
	{
		return flag;
	}

	/**
	 * @return the role
	 */
	public UserRole getRole()
	{
		return role;
	}

	/**
	 * @param flag the flag to set
	 */
	public void setFlag(Boolean flag)
	{
		this.flag = flag;
	}

	/**
	 * @param role the role to set
	 */
	public void setRole(UserRole role)
	{
		this.role = role;
	}

}
