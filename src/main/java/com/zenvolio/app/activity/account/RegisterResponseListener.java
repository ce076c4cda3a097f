/*
 * Handles the account-creation reply on BusinessRegisterActivity. On success it resets the stored
 * login state to the new account and moves to role creation, choosing which interest the role
 * starts in.
 */
package com.zenvolio.app.activity.account;

import android.content.Context;

import com.garvarel.api.response.RegisterV2CreateUserResponse;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.PreferenceUtil;

class RegisterResponseListener extends MyResponseListener {
    final BusinessRegisterActivity activity;
    final String account;

    RegisterResponseListener(BusinessRegisterActivity businessRegisterActivity, Context context, String account) {
        super(context);
        this.activity = businessRegisterActivity;
        this.account = account;
    }

    public void handleRegisterResponse(RegisterV2CreateUserResponse registerV2CreateUserResponse) {
        super.onResponse(registerV2CreateUserResponse);
        if (registerV2CreateUserResponse.isSuccess()) {
            // Kept on the activity because the invitation preference keys below, and their removal
            // in RolesSaveTask, are suffixed with this id.
            activity.userId = registerV2CreateUserResponse.getUid();
            // The stored login user id becomes 0, and the saved roles and current role are
            // cleared, before the new access token is stored.
            AppApplication.setLoginUserId(0L);
            PreferenceUtil.putString("account_bind_phone", registerV2CreateUserResponse.getLoginName());
            AppApplication.saveRoles(null);
            AppApplication.saveCurrentRole(null);
            AppApplication.setAccessToken(registerV2CreateUserResponse.getToken());
            // Order of precedence: a company identifier wins over an invitation interest from the
            // reply, which in turn wins over the default case below.
            if (CommonUtils.hasCompanyIdentifier(activity)) {
                activity.goToCreateRole(account, CommonUtils.getCompanyInterestId(activity), CommonUtils.getCompanyInterestName(activity));
            } else if (registerV2CreateUserResponse.getIid() != null) {
                // Stored per user, so uid 42 gives the keys "invite_interest_id42" and
                // "invite_interest_name42". RolesSaveTask removes them once the role exists.
                PreferenceUtil.putLong("invite_interest_id" + activity.userId, registerV2CreateUserResponse.getIid().longValue());
                PreferenceUtil.putString("invite_interest_name" + activity.userId, registerV2CreateUserResponse.getInterestName());
                activity.goToCreateRole(account, registerV2CreateUserResponse.getIid(), registerV2CreateUserResponse.getInterestName());
            } else {
                // Without a company or invitation interest, role creation starts with the account,
                // interest id 0 and no interest name.
                activity.goToCreateRole(account, 0L, null);
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        // Untyped entry point, and the cast assumes the request was typed to
        // RegisterV2CreateUserResponse.
        handleRegisterResponse((RegisterV2CreateUserResponse) response);
    }
}
