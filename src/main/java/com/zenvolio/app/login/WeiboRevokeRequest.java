/*
 * Asks Weibo to revoke an OAuth2 authorization, using the context, app key and access token passed
 * to the base request class.
 */
package com.zenvolio.app.login;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;

/**
 * Revoke Weibo authorization
 *
 */
public class WeiboRevokeRequest extends WeiboBaseRequest {

    public WeiboRevokeRequest(Context context, String appKey, Oauth2AccessToken accessToken) {
        super(context, appKey, accessToken);
    }

    public void revokeAuthorization(RequestListener listener) {
        // Only the app key is put into the parameters here, and the result of the POST goes to the
        // caller's listener.
        WeiboParameters params = new WeiboParameters(appKey);
        executeRequest("https://api.weibo.com/oauth2/revokeoauth2", params, "POST", listener);
    }
}
