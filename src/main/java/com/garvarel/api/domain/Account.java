package com.garvarel.api.domain;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one login account of the user; accountType "1" is a phone number account.
 */
public class Account {
	@SerializedName("accountType")
	private String accountType;
	@SerializedName("loginName")
	private String loginName;

	public String getAccountType() {
		return accountType;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}
}
