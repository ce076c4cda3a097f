/*
 * Response adding one nested object, the JSON key "roleScanInfo" decoded into a RoleScanInfo, onto
 * what BaseResponse2 declares.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.RoleScanInfo;
import com.google.gson.annotations.SerializedName;

public class UsersRoleScanIdResponse extends BaseResponse2
{

	/**
	 * The JSON key is camelCase and matches the field name exactly; stays null when absent.
	 */
	@SerializedName(value="roleScanInfo")
	private RoleScanInfo             roleScanInfo;

	public UsersRoleScanIdResponse()
	{
	}

	/**
	 * @return the roleScanInfo
	 */
	public RoleScanInfo getRoleScanInfo()
	{
		return roleScanInfo;
	}

	/**
	 * @param roleScanInfo the roleScanInfo to set
	 */
	public void setRoleScanInfo(RoleScanInfo roleScanInfo)
	{
		this.roleScanInfo = roleScanInfo;
	}

}
