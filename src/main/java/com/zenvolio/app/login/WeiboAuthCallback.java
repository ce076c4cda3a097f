package com.zenvolio.app.login;

import android.os.Bundle;
import android.widget.Toast;

import com.zenvolio.app880.R;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Handles the Weibo OAuth result and starts the app login with the token.
 */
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
        // Only a parsed, session-valid token is stored and used. Any other result is dropped with
        // no message.
        Oauth2AccessToken oauth2accesstoken = Oauth2AccessToken.parseAccessToken(bundle);
        if (oauth2accesstoken != null && oauth2accesstoken.isSessionValid()) {
            WeiboTokenStore.saveToken(owner.activity.getApplicationContext(), oauth2accesstoken);
            owner.loginWithWeibo(oauth2accesstoken);
        }
    }

    @Override
    public void onWeiboException(WeiboException weiboexception) {
        // Shows the SDK's own error message text.
        Toast.makeText(owner.activity, weiboexception.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
