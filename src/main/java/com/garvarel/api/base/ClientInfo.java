package com.garvarel.api.base;

public class ClientInfo {
    private static final ClientInfo instance = new ClientInfo();
    private String deviceId;
    private final String platform = "android";
    private String model;
    private String channel;
    private Integer versionCode;
    private String userAgent;

    public static ClientInfo getInstance() {
        return instance;
    }

    public String getChannel() {
        return channel;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getPlatform() {
        return platform;
    }

    public String getModel() {
        return model;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public String getUserAgent() {
        if (null == userAgent || userAgent.length() <= 0) {
            StringBuilder userAgent = new StringBuilder(getPlatform());
            if (null != getModel()) {
                userAgent.append("/").append(getModel());
            }
            if (null != getVersionCode()) {
                userAgent.append("/").append(getVersionCode());
            }
            if (null != getChannel()) {
                userAgent.append("/").append(getChannel());
            }
            if (null != getDeviceId()) {
                userAgent.append("/").append(getDeviceId());
            }
            this.userAgent = userAgent.toString();
        }

        return this.userAgent;
    }
}
