/*
 * Sends a POST call with one mobile value and expects a UsersBindmobileSendResponse. Headers and
 * path parameters pass through from the base, and the endpoint is fixed in getRestUrl.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.UsersBindmobileSendResponse;

import java.util.Map;

public class UsersBindmobileSendRequest extends ApiRequest2 {

    private String mobile;


    public UsersBindmobileSendRequest(String restUrl) {
        super(restUrl);
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }

    @Override
    public Map<String, String> getParams() {
        // The number goes through valueToString with no format check here. A null becomes an empty
        // string, so the key is always sent.
        if (mobile != null)
            setParam("mobile", valueToString(mobile));
        else
            setParam("mobile", "");
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<UsersBindmobileSendResponse> getResponseClazz() {
        return UsersBindmobileSendResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.service.example/v1/users/bindmobile/send";
    }
}
