/*
 * Response adding one flag read from the JSON key "have_new" onto what BaseResponse2 declares.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.google.gson.annotations.SerializedName;

public class UsersContactsUploadResponse extends BaseResponse2
{
	
	/**
	 * Boxed Boolean, so null means the key was absent, distinct from an explicit false.
	 */
	@SerializedName(value="have_new")
	private Boolean                  haveNew;
	
	public UsersContactsUploadResponse()
	{
	}
	
	/**
	 * @return the haveNew
	 */
	public Boolean getHaveNew()
	{
		return haveNew;
	}

	/**
	 * @param haveNew the haveNew to set
	 */
	public void setHaveNew(Boolean haveNew)
	{
		this.haveNew = haveNew;
	}

}
