package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.SilenceMember;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 获取某个圈的禁言列表<br/>
 */
public class SilenceGetResponse extends BaseResponse2
{

	/**
	 * Boxed Integer, so null when "club_role" is absent; check before unboxing.
	 */
	@SerializedName(value="club_role")
	private Integer clubRole;
	/**
	 * Null, not empty, when the key is absent; check before iterating.
	 */
	@SerializedName(value="list")
	private List<SilenceMember> list;

	/**
	 * No-argument constructor used by Gson.
	 */
	public SilenceGetResponse()
	{
	}

	/**
	 * @return the clubRole
	 */
	public Integer getClubRole()
	{
		return clubRole;
	}

	/**
	 * @return the list
	 */
	public List<SilenceMember> getList()
	{
		return list;
	}

	/**
	 * @param clubRole the clubRole to set
	 */
	public void setClubRole(Integer clubRole)
	{
		this.clubRole = clubRole;
	}

	/**
	 * @param list the list to set
	 */
	public void setList(List<SilenceMember> list)
	{
		this.list = list;
	}
}
