package com.sina.weibo.sdk.net;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Weibo SDK's request parameters: the app key and the named values of a request.
 */
public class WeiboParameters {
    private final String appKey;
    private final Map<String, String> params = new LinkedHashMap<String, String>();

    public WeiboParameters(String appKey) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }

    public void put(String key, String value) {
        params.put(key, value);
    }

    public Map<String, String> getParams() {
        return params;
    }
}
