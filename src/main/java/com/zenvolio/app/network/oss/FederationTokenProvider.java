/*
 * Supplies temporary OSS credentials for one user id. It posts the uid and the company interest id
 * to a key service and turns the JSON reply into an OSSFederationToken. The OSS SDK calls
 * getFederationToken to obtain credentials, and each call makes a fresh blocking HTTP request on
 * the calling thread.
 */
package com.zenvolio.app.network.oss;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.LogHelper;

import org.json.JSONObject;

final class FederationTokenProvider extends OSSFederationCredentialProvider {

    /**
     * Fixed per provider; OSSManager builds a new provider and client when the uid changes.
     */
    final long userId;

    FederationTokenProvider(long userId) {
        this.userId = userId;
    }

    @Override
    public OSSFederationToken getFederationToken() {
        // Stays null if the request, the body read or any of the four required JSON fields fails.
        // Every exception is caught below, so the method returns null instead of throwing.
        OSSFederationToken credentials = null;
        try {
            OkHttpClient client = new OkHttpClient();
            LogHelper.log("OSSManager", "getFederationToken start, uid=" + userId + " iid=" + CommonUtils.getCompanyInterestId(AppApplication.getAppContext()));
            RequestBody body = new FormEncodingBuilder()
                    .add("uid", String.valueOf(userId))
                    .add("iid", String.valueOf(CommonUtils.getCompanyInterestId(AppApplication.getAppContext())))
                    .build();
            String content = client.newCall(new Request.Builder()
                    .url("http://keys.example/cloud/key/get/app")
                    .post(body)
                    .build()).execute().body().string();
            JSONObject jsonObject = new JSONObject(content);
            String accessKeyId = jsonObject.getString("accessKeyId");
            String accessKeySecret = jsonObject.getString("accessKeySecret");
            String securityToken = jsonObject.getString("securityToken");
            String expiration = jsonObject.getString("expiration");
            LogHelper.log("OSSManager", "getFederationToken accessKeyId=" + accessKeyId + " expiration=" + expiration);
            credentials = new OSSFederationToken(accessKeyId, accessKeySecret, securityToken, expiration);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return credentials;
    }

}
