package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the QQ open SDK's entry point (the QQ SDK is not served by any registry). There
 * is no QQ client or server here: the account that signs in is the one named by the system
 * properties "standin.qq.openid" and "standin.qq.token"; without them the sign-in is cancelled.
 * Shares are kept in {@link #sharedBundles} and answered as done.
 */
public class Tencent {

    /** The bundles of the shares asked for so far, oldest first. */
    public static final List<Bundle> sharedBundles = Collections.synchronizedList(new ArrayList<Bundle>());

    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        String openId = System.getProperty("standin.qq.openid");
        String accessToken = System.getProperty("standin.qq.token");
        if (TextUtils.isEmpty(openId) || TextUtils.isEmpty(accessToken)) {
            listener.onCancel();
            return 0;
        }
        token.setOpenId(openId);
        token.setAccessToken(accessToken, "7776000");
        try {
            JSONObject response = new JSONObject();
            response.put("ret", 0);
            response.put("openid", openId);
            response.put("access_token", accessToken);
            response.put("expires_in", "7776000");
            listener.onComplete(response);
        } catch (JSONException e) {
            listener.onError(new UiError(-4, e.getMessage(), null));
        }
        return 0;
    }

    public QQToken getQQToken() {
        return token;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(params, listener);
    }

    private void share(Bundle params, IUiListener listener) {
        sharedBundles.add(params);
        if (listener != null) {
            try {
                listener.onComplete(new JSONObject().put("ret", 0));
            } catch (JSONException e) {
                listener.onError(new UiError(-4, e.getMessage(), null));
            }
        }
    }
}
