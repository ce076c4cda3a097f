package com.zenvolio.app.login;

import android.content.Context;

import com.garvarel.api.response.RegisterV2CreateWeibouserResponse;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.PreferenceUtil;

/**
 * Answer of the server to a Weibo sign-in: an account with roles goes on to pick its role
 * (RoleLoginTask); a new account goes on to create its first role.
 */
class WeiboRegisterResponseListener extends MyResponseListener {
    final LoginManager owner;
    final Oauth2AccessToken token;

    WeiboRegisterResponseListener(LoginManager owner, Context context, boolean showLoading, Oauth2AccessToken token) {
        super(context, showLoading);
        this.owner = owner;
        this.token = token;
    }

    public void handleResponse(RegisterV2CreateWeibouserResponse response) {
        super.onResponse(response);
        if (!response.isSuccess() || response.getUid() == null) {
            owner.activity.dismissProgress();
            AppApplication.setAccessToken(null);
            return;
        }
        String accessToken = response.getAccessToken();
        // A third-party account has no user name of its own to offer on the login screen.
        PreferenceUtil.putString("login_username", "");
        AppApplication.setLoginUserId(response.getUid());
        PreferenceUtil.putString("account_bind_phone", response.getLoginName());
        if (response.getRoles() == null || response.getRoles().size() == 0) {
            AppApplication.setAccessToken(accessToken);
            AppApplication.saveRoles(null);
            AppApplication.saveCurrentRole(null);
            AppApplication.setAvatars(null);
            owner.activity.dismissProgress();
            owner.createFirstRole(response.getUid().longValue(), token);
        } else {
            CommonUtils.executeAsyncTask(new RoleLoginTask(this, accessToken, response), new Object[0]);
        }
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((RegisterV2CreateWeibouserResponse) response);
    }
}
