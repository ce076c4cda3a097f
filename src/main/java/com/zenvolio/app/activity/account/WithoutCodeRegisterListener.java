/*
 * Receives the create-user response for registration without a verification code. On success it
 * records the new uid on the activity and saves the token, login name and history account. It then
 * chooses an interest for role creation. On failure it may show an account-exists dialog and
 * always logs the server's code and message.
 */
package com.zenvolio.app.activity.account;

import android.content.Context;

import com.garvarel.api.response.RegisterV2CreateUserResponse;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.manager.HistoryAccountManager;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app880.R;

class WithoutCodeRegisterListener extends MyResponseListener<RegisterV2CreateUserResponse> {
    final String account;
    final WithoutVerificationCodeRegisterActivity activity;
    final String password;

    WithoutCodeRegisterListener(WithoutVerificationCodeRegisterActivity activity, Context context, String username, String password) {
        super(context);
        this.activity = activity;
        this.account = username;
        this.password = password;
    }

    @Override
    public void onResponse(RegisterV2CreateUserResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            if (response.getDiscoverType() != null) {
                PreferenceUtil.putInt("discovery_show", response.getDiscoverType());
            }
            // activity.userId is read later to build the per-user invite preference keys.
            activity.userId = response.getUid();
            // The global login user id is reset to 0 while the token from this response becomes
            // the current access token.
            AppApplication.setLoginUserId(0L);
            PreferenceUtil.putString("account_bind_phone", response.getLoginName());
            AppApplication.saveRoles(null);
            AppApplication.saveCurrentRole(null);
            AppApplication.setAccessToken(response.getToken());
            HistoryAccountManager.saveHistoryAccount(account, System.currentTimeMillis(), this.password, "");
            // Interest priority: a company identifier wins, then an invite iid from the response,
            // else 0L with a null name.
            if (CommonUtils.hasCompanyIdentifier(activity)) {
                activity.jumpToCreateRole(CommonUtils.getCompanyInterestId(activity), CommonUtils.getCompanyInterestName(activity));
            } else if (response.getIid() != null) {
                // Keys are suffixed with the uid, so uid 42 writes "invite_interest_id42" and
                // "invite_interest_name42".
                PreferenceUtil.putLong("invite_interest_id" + activity.userId, response.getIid());
                PreferenceUtil.putString("invite_interest_name" + activity.userId, response.getInterestName());
                activity.jumpToCreateRole(response.getIid(), response.getInterestName());
            } else {
                activity.jumpToCreateRole(0L, null);
            }
        } else {
            // The duplicate-account dialog depends on the subCode, while the log line records the
            // errorCode.
            if ("login_name_not_unique".equals(response.getSubCode())) {
                activity.showConfirmDialog(activity.getString(R.string.account_exist_alert), activity.usernameEdt.getText().toString());
            }
            LogHelper.log("mm", "code = " + response.getErrorCode() + " msg = " + response.getSubMsg());
        }
    }

}
