package com.tencent.connect.auth;

/**
 * Stand-in for the QQ open SDK's token: app id, open id and access token of a sign-in.
 */
public class QQToken {
    private final String appId;
    private String openId;
    private String accessToken;
    private long expireTimeInSecond;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * expiresIn is in seconds from now.
     */
    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expireTimeInSecond = System.currentTimeMillis() / 1000L + Long.parseLong(expiresIn);
    }

    public boolean isSessionValid() {
        return accessToken != null && System.currentTimeMillis() / 1000L < expireTimeInSecond;
    }
}
