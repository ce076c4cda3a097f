package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the QQ open SDK's user-info call. The profile of the signed-in account comes from
 * the system properties "standin.qq.nickname", "standin.qq.gender" and "standin.qq.avatar"; a
 * token that is not signed in gets error 100030, as QQ answers a call without a valid session.
 */
public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (token == null || !token.isSessionValid()) {
            listener.onError(new UiError(100030, "no valid session", null));
            return;
        }
        try {
            JSONObject response = new JSONObject();
            response.put("ret", 0);
            response.put("nickname", System.getProperty("standin.qq.nickname", token.getOpenId()));
            response.put("gender", System.getProperty("standin.qq.gender", ""));
            response.put("figureurl_qq_2", System.getProperty("standin.qq.avatar", ""));
            listener.onComplete(response);
        } catch (JSONException e) {
            listener.onError(new UiError(-4, e.getMessage(), null));
        }
    }
}
