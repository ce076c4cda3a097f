/*
 * Handles the app server's reply to QQ account registration. A reply with neither a last used role
 * nor a uid is treated as bad data. A successful reply stores the login identity and then branches
 * on the roles list: with no roles it fetches the QQ profile for role creation, otherwise
 * RoleSelectTask picks a role in the background.
 */
package com.zenvolio.app.login;

import android.content.Context;

import com.garvarel.api.response.RegisterV2CreateQquserResponse;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.tencent.connect.auth.QQToken;

class RegisterResponseListener extends MyResponseListener {

    final QqLoginManager owner;
    final QQToken token;

    RegisterResponseListener(QqLoginManager owner, Context context, boolean showLoading, QQToken token) {
        super(context, showLoading);
        this.owner = owner;
        this.token = token;
    }

    public void handleResponse(RegisterV2CreateQquserResponse response) {
        super.onResponse(response);
        // Both being null means the server returned no usable account, so progress is hidden and
        // the token is cleared.
        if (response.getLastUsedRole() == null && response.getUid() == null) {
            owner.activity.dismissProgress();
            AppApplication.setAccessToken(null);
            CommonUtils.showToast(owner.activity, "服务器返回数据失败");
        } else {
            if (response.isSuccess()) {
                String accessToken = response.getAccessToken();
                // 清除用户名
                PreferenceUtil.putString("login_username", "");
                AppApplication.setLoginUserId(response.getUid());
                // The server's login name is kept under account_bind_phone.
                PreferenceUtil.putString("account_bind_phone", response.getLoginName());
                if (response.getRoles() == null || response.getRoles().size() == 0) {
                    // With no roles, the token is stored and the saved roles, current role and
                    // avatars are all cleared before the QQ profile is fetched.
                    AppApplication.setAccessToken(accessToken);
                    AppApplication.saveRoles(null);
                    AppApplication.saveCurrentRole(null);
                    AppApplication.setAvatars(null);
                    final long uid = response.getUid();
                    owner.fetchUserInfo(token, uid);
                } else {
                    // In this branch RoleSelectTask stores the token itself during its background
                    // step.
                    CommonUtils.executeAsyncTask(
                            new RoleSelectTask(this, accessToken, response));
                }
            } else {
                owner.activity.dismissProgress();
                AppApplication.setAccessToken(null);
                CommonUtils.showToast(AppApplication.getAppContext(), "登录失败");
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((RegisterV2CreateQquserResponse) response);
    }
}
