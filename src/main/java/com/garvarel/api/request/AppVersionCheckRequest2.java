/*
 * Sends one optional appName as its only parameter, by POST to a constant endpoint, and names
 * AppVersionCheckResponse, a class without the 2 suffix, as its reply class.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.AppVersionCheckResponse;

import java.util.Map;

public class AppVersionCheckRequest2 extends ApiRequest2 {

    public AppVersionCheckRequest2(String restUrl) {
        super(restUrl);
    }

    private String appName;
    public void setAppName(String appName) {
        this.appName = appName;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }

    /**
     * appName goes to setParam on every call; when null it is sent as an empty string rather than
     * omitted.
     */
    @Override
    public Map<String, String> getParams() {
        if (appName != null) {
            setParam("appName", valueToString(appName));
        } else {
            setParam("appName", "");
        }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<AppVersionCheckResponse> getResponseClazz() {
        return AppVersionCheckResponse.class;
    }

    /**
     * Constant endpoint, independent of the restUrl passed to the constructor.
     */
    @Override
    public String getRestUrl() {
        return "https://api.notesvc.example/v1/app/version_check";
    }
}
