package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.UserContacts;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The phone contacts of the user, each marked whether already a friend.
 */
public class UsersContactsListResponse extends BaseResponse2 {
	@SerializedName("contacts")
	private List<UserContacts> contacts;

	public List<UserContacts> getContacts() {
		return contacts;
	}

	public void setContacts(List<UserContacts> contacts) {
		this.contacts = contacts;
	}
}
