package com.zenvolio.app.login;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.AsyncWeiboRunner;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;

/**
 * Base of the calls to the Weibo open API: they run on the SDK's request runner with the app key
 * and the account's access token added to the parameters.
 */
public abstract class WeiboBaseRequest {
    protected final Context context;
    protected final String appKey;
    protected final Oauth2AccessToken accessToken;

    public WeiboBaseRequest(Context context, String appKey, Oauth2AccessToken accessToken) {
        this.context = context;
        this.appKey = appKey;
        this.accessToken = accessToken;
    }

    protected void executeRequest(String url, WeiboParameters params, String httpMethod, RequestListener listener) {
        if (accessToken != null) {
            params.put("access_token", accessToken.getToken());
        }
        new AsyncWeiboRunner(context).requestAsync(url, params, httpMethod, listener);
    }
}
