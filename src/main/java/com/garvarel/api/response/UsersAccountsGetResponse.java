package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.Account;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The login accounts of the user.
 */
public class UsersAccountsGetResponse extends BaseResponse2 {
	@SerializedName("accounts")
	private List<Account> accounts;

	public List<Account> getAccounts() {
		return accounts;
	}

	public void setAccounts(List<Account> accounts) {
		this.accounts = accounts;
	}
}
