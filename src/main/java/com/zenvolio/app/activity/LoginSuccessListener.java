/*
 * Handles the password-login response. On failure it clears the token, and for the
 * account-not-exist sub-code and message it shows a toast for @ accounts or a dialog otherwise. On
 * success it saves the username, user id, bound login name and account history. It then runs a
 * LoginRoleTask when roles exist; otherwise it clears role data and opens CreateRoleActivity for a
 * first role, whose result returns under REQUEST_CREATE_ROLE.
 */
package com.zenvolio.app.activity;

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

class LoginSuccessListener extends MyResponseListener {
    final LoginActivity activity;
    final String account;
    final String password;

    LoginSuccessListener(LoginActivity activity, Context context, boolean showProgress, String account, String password) {
        super(context, showProgress);
        this.activity = activity;
        this.account = account;
        this.password = password;
    }

    public void handleLoginResponse(RegisterV2LoginResponse response) {
        super.onResponse(response);
        if (!response.isSuccess()) {
            activity.dismissProgress();
            AppApplication.saveAccessToken(null);
            // Both the sub-code "5" and the exact localized message must match; any other failure
            // shows nothing beyond what the base handler does.
            if ("5".equals(response.getSubCode()) && activity.getString(R.string.account_not_exist).equals(response.getSubMsg())) {
                // An account containing @ gets a short toast, while other accounts get the longer
                // alert dialog text.
                if (account.contains("@")) {
                    CommonUtils.showToast(activity, activity.getString(R.string.account_not_exist));
                } else {
                    activity.showMessageDialog(activity.getString(R.string.account_not_exist_alert));
                }
            }
        } else {
            if (response.getDiscoverType() != null){
                PreferenceUtil.putInt("discovery_show", response.getDiscoverType());
            }
            String accessToken = response.getAccessToken();
            PreferenceUtil.putString("login_username", account);
            AppApplication.saveUserId(CommonUtils.nullToDefault(response.getUid()).longValue());
            PreferenceUtil.putString("account_bind_phone", response.getLoginName());
            HistoryAccountManager.saveHistoryAccount(account, System.currentTimeMillis(), password,"");
            if (response.getRoles() != null && response.getRoles().size() != 0) {
                // The token is not saved on this branch; it goes to LoginRoleTask together with
                // the full response, and the task is kept in the activity's guestLoginTask.
                activity.guestLoginTask = new LoginRoleTask(this, accessToken, response);
                CommonUtils.executeAsyncTask(activity.guestLoginTask, new Object[0]);
            } else {
                // With no roles, the token is saved now, and roles, current role and avatars are
                // cleared so no earlier role carries over.
                AppApplication.saveAccessToken(accessToken);
                activity.dismissProgress();
                AppApplication.saveRoles(null);
                AppApplication.saveCurrentRole(null);
                AppApplication.saveAvatars(null);
                Intent intent = new Intent(activity, CreateRoleActivity.class);
                intent.putExtra("extra_uid", AppApplication.getLoginUserId());
                intent.putExtra("extra_username", PreferenceUtil.getString("login_username", null));
                intent.putExtra("extra_first_role", true);
                // A non-zero company interest id preselects the interest for the new role; 0 means
                // no interest extras are added.
                long defaultInterest = CommonUtils.getCompanyInterestId(activity);
                if (defaultInterest != 0){
                    String defaultInterestName = CommonUtils.getCompanyInterestName(activity);
                    intent.putExtra("extra_interest_id",defaultInterest);
                    intent.putExtra("extra_interest_name",defaultInterestName);
                }
                activity.startActivityForResult(intent, LoginActivity.REQUEST_CREATE_ROLE);
            }
        }
    }



    @Override
    public void onResponse(Object object) {
        handleLoginResponse((RegisterV2LoginResponse) object);
    }



}
