/*
 * Handles the create-user response of registration. On success it resets the stored user id, roles
 * and current role, and saves the bound login name, token and account history. It then opens role
 * creation with an interest taken from the app's company identifier if present, otherwise from the
 * invite interest in the response, otherwise none (0 and null).
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.domain.UserRole;
import com.garvarel.api.response.RegisterV2CreateUserResponse;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.manager.HistoryAccountManager;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.PreferenceUtil;

import java.util.List;

class LoginRegisterListener extends MyResponseListener {
    final LoginActivity activity;
    final String account;
    final String password;

    LoginRegisterListener(LoginActivity activity, Context context, String account, String password) {
        super(context);
        this.activity = activity;
        this.account = account;
        this.password = password;
    }

    public void handleRegisterResponse(RegisterV2CreateUserResponse response) {
        // The base handler runs for every response; failed responses get no further handling here.
        super.onResponse(response);
        if (response.isSuccess()) {
            if (response.getDiscoverType() != null) {
                PreferenceUtil.putInt("discovery_show", response.getDiscoverType());
            }
            activity.uid = response.getUid();
            // User id 0 plus null roles and current role clear any earlier session until a role is
            // created.
            AppApplication.saveUserId(0l);
            PreferenceUtil.putString("account_bind_phone", response.getLoginName());
            AppApplication.saveRoles((List) null);

            AppApplication.saveCurrentRole((UserRole) null);
            PreferenceUtil.putString("account_bind_phone", response.getLoginName());
            AppApplication.saveAccessToken(response.getToken());

            HistoryAccountManager.saveHistoryAccount(account, System.currentTimeMillis(), password, "");

            if (CommonUtils.hasCompanyIdentifier(activity)) {
                activity.openCreateRole(CommonUtils.getCompanyInterestId(activity), CommonUtils.getCompanyInterestName(activity));
            } else if (response.getIid() != null) {
                // The invite interest is stored per uid by appending the uid to the preference
                // keys; for example, uid 42 gives the key invite_interest_id42.
                PreferenceUtil.putLong("invite_interest_id" + activity.uid, response.getIid());
                PreferenceUtil.putString("invite_interest_name" + activity.uid, response.getInterestName());
                activity.openCreateRole(response.getIid(), response.getInterestName());
            }else {
                activity.openCreateRole(0, null);
            }
        }
    }


    @Override
    public void onResponse(Object object) {
        handleRegisterResponse((RegisterV2CreateUserResponse)object);
    }
}
