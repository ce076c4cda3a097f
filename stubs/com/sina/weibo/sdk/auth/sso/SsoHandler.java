package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

/**
 * Stand-in for the Weibo SDK's single sign-on handler. There is no Weibo client or server here:
 * the account that signs in is the one named by the system properties "standin.weibo.uid" and
 * "standin.weibo.token" (the token lives "standin.weibo.expires_in" seconds, a day by default).
 * Without them, or without an app key, the sign-in is cancelled, as when the user backs out of it.
 */
public class SsoHandler {
    private final Activity activity;
    private final AuthInfo authInfo;
    private WeiboAuthListener listener;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
        this.activity = activity;
        this.authInfo = authInfo;
    }

    public void authorize(WeiboAuthListener listener) {
        this.listener = listener;
        if (listener == null) {
            return;
        }
        String uid = System.getProperty("standin.weibo.uid");
        String token = System.getProperty("standin.weibo.token");
        if (authInfo == null || TextUtils.isEmpty(authInfo.getAppKey()) || TextUtils.isEmpty(uid) || TextUtils.isEmpty(token)) {
            listener.onCancel();
            return;
        }
        Bundle values = new Bundle();
        values.putString("uid", uid);
        values.putString("access_token", token);
        values.putString("expires_in", System.getProperty("standin.weibo.expires_in", "86400"));
        listener.onComplete(values);
    }

    /**
     * The stand-in answers at once in authorize, so a result handed back here changes nothing.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
