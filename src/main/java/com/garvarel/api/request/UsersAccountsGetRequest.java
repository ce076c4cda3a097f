/*
 * Sends a GET call with no fields of its own and expects a UsersAccountsGetResponse. Headers,
 * params and path parameters are returned straight from the base.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.UsersAccountsGetResponse;

import java.util.Map;

public class UsersAccountsGetRequest extends ApiRequest2 {

    public UsersAccountsGetRequest(String restUrl) {
        super(restUrl);
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public int getMethod() {
        // Unlike the other requests shown, this one uses GET.
        return Method.GET;
    }

    @Override
    public Map<String, String> getParams() {
        // Nothing is added here, so only what the base already holds in params is sent.
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<UsersAccountsGetResponse> getResponseClazz() {
        return UsersAccountsGetResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.service.example/v1/users/accounts/get";
    }
}
