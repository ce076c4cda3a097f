/*
 * Weibo request listener that only checks that a non-empty response parses as JSON, printing the
 * stack trace if it does not; Weibo errors get no handling.
 */
package com.zenvolio.app.login;

import android.text.TextUtils;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

class WeiboRequestListener implements RequestListener {
    final LoginManager owner;

    WeiboRequestListener(LoginManager loginManager) {
        owner = loginManager;
    }

    @Override
    public void onComplete(String response) {
        if (!TextUtils.isEmpty(response)) {
            try {
                new JSONObject(response);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onWeiboException(WeiboException e) {

    }
}
