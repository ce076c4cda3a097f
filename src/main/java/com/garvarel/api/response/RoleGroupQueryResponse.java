package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.RoleGroup;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The group chats the role belongs to.
 */
public class RoleGroupQueryResponse extends BaseResponse2 {
	@SerializedName("groups")
	private List<RoleGroup> groups;

	public List<RoleGroup> getGroups() {
		return groups;
	}

	public void setGroups(List<RoleGroup> groups) {
		this.groups = groups;
	}
}
