/*
 * Response type with no fields of its own; it carries only what BaseResponse2 declares.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;

public class UsersRoleAddtagResponse extends BaseResponse2
{

	public UsersRoleAddtagResponse()
	{
	}
	
}
