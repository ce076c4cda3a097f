/*
 * Handles the reply to a users-accounts request for AccountInfoActivity. onResponse casts the
 * reply and passes it to handleAccounts. handleAccounts runs the base listener's onResponse, then
 * either shows accounts on the activity or toasts the server's sub-message.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.domain.Account;
import com.garvarel.api.response.UsersAccountsGetResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

import java.util.List;

class AccountsResponseListener extends MyResponseListener {
    final AccountInfoActivity activity;

    AccountsResponseListener(AccountInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleAccounts(UsersAccountsGetResponse response) {
        // Calls the base class directly rather than this.onResponse, so the base handling runs
        // once and does not loop back here.
        super.onResponse((Object) response);
        if (response.isSuccess()) {
            List<Account> accounts = response.getAccounts();
            if (accounts != null && accounts.size() > 0) {
                // Accounts are shown in list order up to and including the first one of type "1".
                // For types ["2","1","3"], only the first two are shown. A null or empty list
                // shows nothing.
                for (Account account : accounts) {
                    activity.showAccount(account);
                    if ("1".equals(account.getAccountType())) {
                        break;
                    }
                }
            }
        } else {
            CommonUtils.showToast(activity, response.getSubMsg(), 1);
        }
    }

    @Override
    public void onResponse(Object response) {
        handleAccounts((UsersAccountsGetResponse) response);
    }
}
