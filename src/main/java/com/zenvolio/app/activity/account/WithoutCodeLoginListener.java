/*
 * Receives the login response on the no-verification-code registration screen. On success it
 * stores the session details: discovery setting, username, history entry, user id and bound login
 * name. Existing roles are then loaded by LoginRoleTask; with no roles, the user goes to
 * CreateRoleActivity to make a first role. On failure it clears the access token and dismisses the
 * progress indicator.
 */
package com.zenvolio.app.activity.account;

import android.content.Context;
import android.content.Intent;

import com.garvarel.api.response.RegisterV2LoginResponse;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.manager.HistoryAccountManager;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.PreferenceUtil;

class WithoutCodeLoginListener extends MyResponseListener<RegisterV2LoginResponse> {
    final String password;
    final String username;
    final WithoutVerificationCodeRegisterActivity activity;

    WithoutCodeLoginListener(WithoutVerificationCodeRegisterActivity activity, Context context, boolean showProgress, String username, String password) {
        super(context, showProgress);
        this.activity = activity;
        this.username = username;
        this.password = password;
    }

    @Override
    public void onResponse(RegisterV2LoginResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            // discovery_show is written only when the server sends a value, so a null keeps the
            // earlier preference.
            if (response.getDiscoverType() != null) {
                PreferenceUtil.putInt("discovery_show", response.getDiscoverType());
            }
            String accessToken = response.getAccessToken();
            // Stored before either branch because the no-role branch reads "login_username" back
            // for its intent extra.
            PreferenceUtil.putString("login_username", this.username);
            // The last argument is always an empty string.
            HistoryAccountManager.saveHistoryAccount(username, System.currentTimeMillis(), password, "");
            AppApplication.setLoginUserId(response.getUid());
            PreferenceUtil.putString("account_bind_phone", response.getLoginName());
            if (response.getRoles() != null && response.getRoles().size() != 0) {
                // With roles present, the access token and response go to LoginRoleTask, and this
                // method neither sets the token nor dismisses progress itself.
                CommonUtils.executeAsyncTask(new LoginRoleTask(this, accessToken, response), new Object[0]);
            } else {
                // With no roles, the token is set here and cached roles, current role and avatars
                // are reset to null before role creation.
                AppApplication.setAccessToken(accessToken);
                activity.dismissProgress();
                AppApplication.saveRoles(null);
                AppApplication.saveCurrentRole(null);
                AppApplication.setAvatars(null);
                Intent intent = new Intent(activity, CreateRoleActivity.class);
                intent.putExtra("extra_uid", AppApplication.getLoginUserId());
                intent.putExtra("extra_username", PreferenceUtil.getString("login_username", null));
                intent.putExtra("extra_first_role", true);
                long companyInterestId = CommonUtils.getCompanyInterestId(activity);
                // An id of 0 means no company interest, so the interest extras are added only when
                // it is nonzero.
                if (companyInterestId != 0) {
                    String companyInterestName = CommonUtils.getCompanyInterestName(activity);
                    intent.putExtra("extra_interest_id", companyInterestId);
                    intent.putExtra("extra_interest_name", companyInterestName);
                }
                activity.startActivityForResult(intent, WithoutVerificationCodeRegisterActivity.REQUEST_CREATE_ROLE);
            }
        } else {
            activity.dismissProgress();
            // Clears any token left from earlier so a failed login leaves no session.
            AppApplication.setAccessToken(null);
        }
    }

}
