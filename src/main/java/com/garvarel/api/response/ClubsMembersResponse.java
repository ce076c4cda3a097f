package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.ClubMember;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the members of a club.
 */
public class ClubsMembersResponse extends BaseResponse2 {
	@SerializedName("members")
	private List<ClubMember> members;

	public List<ClubMember> getMembers() {
		return members;
	}

	public void setMembers(List<ClubMember> members) {
		this.members = members;
	}
}
