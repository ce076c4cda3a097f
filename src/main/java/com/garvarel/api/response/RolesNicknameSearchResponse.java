package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.UserRole;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The roles whose nicknames match the search words.
 */
public class RolesNicknameSearchResponse extends BaseResponse2 {
	@SerializedName("roles")
	private List<UserRole> roles;

	public List<UserRole> getRoles() {
		return roles;
	}

	public void setRoles(List<UserRole> roles) {
		this.roles = roles;
	}
}
