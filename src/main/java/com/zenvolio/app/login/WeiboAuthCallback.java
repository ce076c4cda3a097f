/*
 * Receives the Weibo sign-in result. A valid token is saved through WeiboTokenStore and then used
 * to log in through LoginManager, while a cancel or an SDK error shows a short toast.
 */
package com.zenvolio.app.login;

import android.os.Bundle;
import android.widget.Toast;

import com.zenvolio.app880.R;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

class WeiboAuthCallback implements WeiboAuthListener {
    final LoginManager owner;

    WeiboAuthCallback(LoginManager loginManager) {
        owner = loginManager;
    }

    @Override
    public void onCancel() {
        Toast.makeText(owner.activity, R.string.weibosdk_demo_toast_auth_canceled, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete(Bundle bundle) {
        Oauth2AccessToken accessToken = Oauth2AccessToken.parseAccessToken(bundle);
        // A null or invalid token stops here, with no toast and no login.
        if (accessToken != null && accessToken.isSessionValid()) {
            // The token is stored before login starts, using the application context.
            WeiboTokenStore.saveToken(owner.activity.getApplicationContext(), accessToken);
            owner.loginWithWeibo(accessToken);
        }
    }

    @Override
    public void onWeiboException(WeiboException e) {
        Toast.makeText(owner.activity, e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
