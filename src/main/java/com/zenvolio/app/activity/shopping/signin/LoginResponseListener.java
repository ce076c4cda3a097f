/*
 * Handles the login reply. On success it saves the account details and either starts
 * LoginRoleTask, when the account already has roles, or clears the cached role data and opens role
 * creation. On failure it clears the token and may show an "account not exist" toast.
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

class LoginResponseListener extends MyResponseListener<RegisterV2LoginResponse> {
    /**
     * The login name as typed; it is saved as "login_username" and used as the history-account
     * key.
     */
    final String phone;
    final String password;
    final ShopKeeperLoginActivity activity;

    LoginResponseListener(ShopKeeperLoginActivity activity, Context context, boolean needDialog, String phone, String password) {
        super(context, needDialog);
        this.activity = activity;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public void onResponse(RegisterV2LoginResponse loginResponse) {
        super.onResponse(loginResponse);
        if (loginResponse.isSuccess()) {
            Integer discoverType = loginResponse.getDiscoverType();
            if (discoverType != null) {
                // The stored "discovery_show" value changes only when the reply carries a discover
                // type.
                PreferenceUtil.putInt("discovery_show", discoverType);
            }
            String accessToken = loginResponse.getAccessToken();
            // Must be written before LoginRoleTask starts, because the task and role creation read
            // "login_username" back.
            PreferenceUtil.putString("login_username", phone);
            // A null uid is turned into a default by nullToDefault before unboxing, so a missing
            // uid does not throw here.
            AppApplication.setLoginUserId(CommonUtils.nullToDefault(loginResponse.getUid()).longValue());
            PreferenceUtil.putString("account_bind_phone", loginResponse.getLoginName());
            HistoryAccountManager.saveHistoryAccount(phone, System.currentTimeMillis(),  password, "");
            if (loginResponse.getRoles() != null && loginResponse.getRoles().size() != 0) {// 是否有角色
                // In this branch the access token is not set yet; LoginRoleTask sets it on its
                // background thread.
                activity.loginTask = new LoginRoleTask(this, accessToken, loginResponse);
                CommonUtils.executeAsyncTask(activity.loginTask);
            } else {
                // With no roles, the token is set at once and the cached roles, current role and
                // avatars are cleared, so no data from an earlier account is left.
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
                // The interest extras are added only when a company interest id is set; 0 means
                // none.
                if (companyInterestId != 0) {
                    String companyInterestName = CommonUtils.getCompanyInterestName(activity);
                    intent.putExtra("extra_interest_id", companyInterestId);
                    intent.putExtra("extra_interest_name", companyInterestName);
                }
                activity.startActivityForResult(intent, ShopKeeperLoginActivity.REQUEST_CREATE_ROLE);
            }
        } else {
            activity.dismissProgress();
            AppApplication.setAccessToken(null);
            // The toast appears only when the sub-code is "5" and the server message equals the
            // local account_not_exist string; any other failure is silent here.
            if("5".equals(loginResponse.getSubCode()) && activity.getString(R.string.account_not_exist).equals(loginResponse.getSubMsg())) {
                if(phone.contains("@")) {
                    CommonUtils.showToast(activity, activity.getString(R.string.account_not_exist));
                } else {
                    CommonUtils.showToast(activity, activity.getString(R.string.account_not_exist));
                }
            }
        }
    }
}
