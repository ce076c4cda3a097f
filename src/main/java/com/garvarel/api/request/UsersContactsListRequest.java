/*
 * Sends a POST call with an imei value and expects a UsersContactsListResponse. Headers and path
 * parameters are taken unchanged from the base.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.UsersContactsListResponse;

import java.util.Map;

public class UsersContactsListRequest extends ApiRequest2 {

    /**
     * Held as text; nothing here checks its length or format.
     */
    private String imei;


    public UsersContactsListRequest(String restUrl) {
        super(restUrl);
    }

    public void setImei(String imei) {
        this.imei = imei;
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
        // imei is read at call time, so setImei must come first. When it is unset, the key is
        // still sent with an empty value.
        if (imei != null)
            setParam("imei", valueToString(imei));
        else
            setParam("imei", "");
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<UsersContactsListResponse> getResponseClazz() {
        return UsersContactsListResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.service.example/v1/users/contacts/list";
    }
}
