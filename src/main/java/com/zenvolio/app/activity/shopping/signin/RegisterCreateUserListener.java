/*
 * Handles the reply to creating a shop user. On success it saves the account details and either
 * starts RegisterRoleTask, when roles came back, or clears the cached role data and opens role
 * creation. On failure it shows a toast for a duplicate login name and logs the error.
 */
package com.zenvolio.app.activity.shopping.signin;

import android.content.Context;
import android.content.Intent;

import com.garvarel.api.response.RegisterV2CreateUserShopResponse;
import com.zenvolio.app.activity.account.CreateRoleActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.manager.HistoryAccountManager;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app880.R;

class RegisterCreateUserListener extends MyResponseListener<RegisterV2CreateUserShopResponse> {
    final String phone;
    /**
     * Stored together with phone in the history-account record after a successful register.
     */
    final String password;
    final ShopKeeperRegisterActivity activity;

    RegisterCreateUserListener(ShopKeeperRegisterActivity activity, Context context, String phone, String password) {
        // The base class is built without a dialog flag, unlike the login listener.
        super(context);
        this.activity = activity;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public void onResponse(RegisterV2CreateUserShopResponse createUserResponse) {
        super.onResponse(createUserResponse);
        if (createUserResponse.isSuccess()) {
            Integer discoverType = createUserResponse.getDiscoverType();
            if (discoverType != null) {
                PreferenceUtil.putInt("discovery_show", discoverType);
            }
            String accessToken = createUserResponse.getAccessToken();
            // Written before RegisterRoleTask starts, because the task and role creation read
            // "login_username" back.
            PreferenceUtil.putString("login_username", phone);
            // A null uid is replaced by nullToDefault before unboxing.
            AppApplication.setLoginUserId(CommonUtils.nullToDefault(createUserResponse.getUid()).longValue());
            PreferenceUtil.putString("account_bind_phone", createUserResponse.getLoginName());
            HistoryAccountManager.saveHistoryAccount(phone, System.currentTimeMillis(),  password, "");
            if (createUserResponse.getRoles() != null && createUserResponse.getRoles().size() != 0) {// 是否有角色
                // The task is kept in registerTask and sets the access token itself on its
                // background thread.
                activity.registerTask = new RegisterRoleTask(this, accessToken, createUserResponse);
                CommonUtils.executeAsyncTask(activity.registerTask);
            } else {
                // With no roles, the token is set now and the cached roles, current role and
                // avatars are cleared before role creation opens.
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
                // The company interest extras are added only when the stored id is not 0.
                if (companyInterestId != 0) {
                    String companyInterestName = CommonUtils.getCompanyInterestName(activity);
                    intent.putExtra("extra_interest_id", companyInterestId);
                    intent.putExtra("extra_interest_name", companyInterestName);
                }
                // When fromSource is 3, every activity except the top one is removed before role
                // creation starts.
                if (activity.fromSource == 3) {
                    activity.removeAllActivityExceptTopOne();
                }
                activity.startActivityForResult(intent, ShopKeeperRegisterActivity.REQUEST_CREATE_ROLE);
            }
        } else {

             // Only the "login_name_not_unique" sub-code shows a toast. Unlike login failure, the
             // progress and the token are not changed here.
             if ("login_name_not_unique".equals(createUserResponse.getSubCode())) {
                 CommonUtils.showToast(activity, activity.getString(R.string.exists_account));
             }
            // Every failure is logged with its error code and sub-message.
            LogHelper.log("mm","code = " + createUserResponse.getErrorCode() + " msg = " + createUserResponse.getSubMsg());
        }
    }
}
