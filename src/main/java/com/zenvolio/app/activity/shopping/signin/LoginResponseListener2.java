/*
 * Processes the login response for BuyerLoginActivity. On success it records the account, uid and
 * login name and saves the account to history, then branches. With no roles it stores the token,
 * clears role state and opens CreateRoleActivity; with roles it hands off to RoleLoadTask. On
 * failure it clears the token and may show a toast.
 */
package com.zenvolio.app.activity.shopping.signin;

import android.content.Context;
import android.content.Intent;

import com.garvarel.api.response.RegisterV2LoginResponse;
import com.zenvolio.app.activity.account.CreateRoleActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.manager.HistoryAccountManager;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app880.R;

class LoginResponseListener2 extends MyResponseListener {
    /**
     * The entered credentials; they are written to preferences and history only after a successful
     * response.
     */
    final String account;
    final String password;
    final BuyerLoginActivity activity;

    LoginResponseListener2(BuyerLoginActivity activity, Context context, boolean isShowProgress, String account, String password) {
        super(context, isShowProgress);
        this.activity = activity;
        this.account = account;
        this.password = password;
    }

    public void handleLoginResponse(RegisterV2LoginResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            if (response.getDiscoverType() != null) {
                // discovery_show changes only when the server sends a discover type; otherwise the
                // earlier value stays.
                PreferenceUtil.putInt("discovery_show", response.getDiscoverType().intValue());
            }
            String accessToken = response.getAccessToken();
            PreferenceUtil.putString("login_username", this.account);
            // A null uid goes through nullToDefault before it is unboxed.
            AppApplication.setLoginUserId(CommonUtils.nullToDefault(response.getUid()).longValue());
            PreferenceUtil.putString("account_bind_phone", response.getLoginName());
            HistoryAccountManager.saveHistoryAccount(this.account, System.currentTimeMillis(), this.password, "");
            if (response.getRoles() == null || response.getRoles().size() == 0) {
                // The token is set immediately here, whereas in the roles branch RoleLoadTask sets
                // it on its background thread.
                AppApplication.setAccessToken(accessToken);
                this.activity.dismissProgress();
                AppApplication.saveRoles(null);
                AppApplication.saveCurrentRole(null);
                AppApplication.setAvatars(null);
                Intent intent = new Intent(this.activity, CreateRoleActivity.class);
                intent.putExtra("extra_uid", AppApplication.getLoginUserId());
                intent.putExtra("extra_username", PreferenceUtil.getString("login_username", null));
                intent.putExtra("extra_first_role", true);
                long bindInterestId = CommonUtils.getCompanyInterestId(this.activity);
                // The interest extras are added only for a nonzero bound interest id.
                if (bindInterestId != 0) {
                    String interestName = CommonUtils.getCompanyInterestName(this.activity);
                    intent.putExtra("extra_interest_id", bindInterestId);
                    intent.putExtra("extra_interest_name", interestName);
                }
                this.activity.startActivityForResult(intent, BuyerLoginActivity.REQUEST_CREATE_ROLE);
                return;
            }
            // The task is kept in activity.loginTask; progress stays visible until the task's
            // follow-up steps dismiss it.
            CommonUtils.executeAsyncTask(this.activity.loginTask = new RoleLoadTask(this, accessToken, response), new Object[0]);
            return;
        }
        this.activity.dismissProgress();
        AppApplication.setAccessToken(null);
        // A toast appears only for subCode 5 whose subMsg equals the account_not_exist text; both
        // branches show that same message.
        if ("5".equals(response.getSubCode())) {
            if (this.activity.getString(R.string.account_not_exist).equals(response.getSubMsg())) {
                if (this.account.contains("@")) {
                    CommonUtils.showToast(this.activity, this.activity.getString(R.string.account_not_exist));
                } else {
                    CommonUtils.showToast(this.activity, this.activity.getString(R.string.account_not_exist));
                }
            }
        }
    }

    @Override
    public void onResponse(Object o) {
        handleLoginResponse((RegisterV2LoginResponse) o);
    }
}
