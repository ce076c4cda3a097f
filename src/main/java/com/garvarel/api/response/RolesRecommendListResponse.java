package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.UserRole;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The roles recommended to a new user.
 */
public class RolesRecommendListResponse extends BaseResponse2 {
	@SerializedName("roles")
	private List<UserRole> roles;

	public List<UserRole> getRoles() {
		return roles;
	}

	public void setRoles(List<UserRole> roles) {
		this.roles = roles;
	}
}
