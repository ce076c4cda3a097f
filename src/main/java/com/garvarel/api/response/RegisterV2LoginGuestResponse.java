package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.Avatar;
import com.garvarel.api.domain.UserRole;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Same JSON shape as RegisterV2CreateWxuserResponse, kept as a separate type, so a change to one
 * must be copied to the other by hand.
 */
public class RegisterV2LoginGuestResponse extends BaseResponse2
{
	
	/** access_token */
	@SerializedName(value="access_token")
	private String                  accessToken;

	/**
	 * Null when the key is absent from the JSON, since Gson leaves unmatched fields at their
	 * default.
	 */
	@SerializedName(value="avatars")
	private List<Avatar>            avatars;

	/**
	 * Boxed Integer so a missing discoverType reads as null rather than zero; check before
	 * unboxing.
	 */
	@SerializedName(value="discoverType")
	private Integer                 discoverType;

	/**
	 * Boxed Long, null when absent; unboxing a missing value throws NullPointerException.
	 */
	@SerializedName(value="iid")
	private Long                    iid;
	
	/**
	 * The key is matched exactly, so a differently cased key leaves this null.
	 */
	@SerializedName(value="iname")
	private String                  iname;

	/** last_used_role */
	@SerializedName(value="last_used_role")
	private Long                    lastUsedRole;
	
	/** loginName */
	@SerializedName(value="loginName")
	private String                  loginName;
	
	/** roles */
	@SerializedName(value="roles")
	private List<UserRole>           roles;
	
	/** uid */
	@SerializedName(value="uid")
	private Long                    uid;

	/**
	 * Gson needs a no-argument constructor to build instances during deserialization.
	 */
	public RegisterV2LoginGuestResponse()
	{
	}
	
	/**
	 * @return the access_token
	 */
	public String getAccessToken()
	{
		return accessToken;
	}
	
	/**
	 * @return the avatars
	 */
	public List<Avatar> getAvatars()
	{
		return avatars;
	}
	
	/**
	 * @return the discoverType
	 */
	public Integer getDiscoverType()
	{
		return discoverType;
	}
	
	/**
	 * @return the iid
	 */
	public Long getIid()
	{
		return iid;
	}
	
	/**
	 * @return the iname
	 */
	public String getIname()
	{
		return iname;
	}
	
	/**
	 * @return the last_used_role
	 */
	public Long getLastUsedRole()
	{
		return lastUsedRole;
	}
	
	/**
	 * @return the loginName
	 */
	public String getLoginName()
	{
		return loginName;
	}
	
	/**
	 * @return the roles
	 */
	public List<UserRole> getRoles()
	{
		return roles;
	}
	
	/**
	 * @return the uid
	 */
	public Long getUid()
	{
		return uid;
	}

	/**
	 * @param accessToken the access_token to set
	 */
	public void setAccessToken(String accessToken)
	{
		this.accessToken = accessToken;
	}
	
	/**
	 * @param avatars the avatars to set
	 */
	public void setAvatars(List<Avatar> avatars)
	{
		this.avatars = avatars;
	}
	
	/**
	 * @param discoverType the discoverType to set
	 */
	public void setDiscoverType(Integer discoverType)
	{
		this.discoverType = discoverType;
	}

	/**
	 * @param iid the iid to set
	 */
	public void setIid(Long iid)
	{
		this.iid = iid;
	}
	
	/**
	 * @param iname the iname to set
	 */
	public void setIname(String iname)
	{
		this.iname = iname;
	}
	
	/**
	 * @param lastUsedRole the last_used_role to set
	 */
	public void setLastUsedRole(Long lastUsedRole)
	{
		this.lastUsedRole = lastUsedRole;
	}
	
	/**
	 * @param loginName the loginName to set
	 */
	public void setLoginName(String loginName)
	{
		this.loginName = loginName;
	}
	
	/**
	 * @param roles the roles to set
	 */
	public void setRoles(List<UserRole> roles)
	{
		this.roles = roles;
	}
	
	/**
	 * @param uid the uid to set
	 */
	public void setUid(Long uid)
	{
		this.uid = uid;
	}

}
