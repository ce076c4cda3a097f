/*
 * Response holding a text message and a list of RolesClub entries, both filled by Gson from the
 * JSON body, on top of what BaseResponse2 declares.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.RolesClub;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RolesClubListResponse extends BaseResponse2
{
	
	/**
	 * The snake_case JSON key "create_club_message" is mapped onto this camelCase field through
	 * the annotation.
	 */
	@SerializedName(value="create_club_message")
	private String createClubMessage;

	/**
	 * Null rather than an empty list when the "rolesClubs" key is missing, so callers must check
	 * before iterating.
	 */
	@SerializedName(value="rolesClubs")
	private List<RolesClub> rolesClubs;

	public RolesClubListResponse()
	{
	}

	/**
	 * @return the create_club_message
	 */
	public String getCreateClubMessage()
	{
		return createClubMessage;
	}

	/**
	 * @return the rolesClubs
	 */
	public List<RolesClub> getRolesClubs()
	{
		return rolesClubs;
	}

	/**
	 * @param createClubMessage the create_club_message to set
	 */
	public void setCreateClubMessage(String createClubMessage)
	{
		this.createClubMessage = createClubMessage;
	}

	/**
	 * @param rolesClubs the rolesClubs to set
	 */
	public void setRolesClubs(List<RolesClub> rolesClubs)
	{
		this.rolesClubs = rolesClubs;
	}

}
