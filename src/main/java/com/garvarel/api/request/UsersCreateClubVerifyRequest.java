/*
 * Sends a POST call with no fields of its own and expects a UsersCreateClubVerifyResponse.
 * Headers, params and path parameters all come straight from the base.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.UsersCreateClubVerifyResponse;

import java.util.Map;

public class UsersCreateClubVerifyRequest extends ApiRequest2 {

    public UsersCreateClubVerifyRequest(String restUrl) {
        super(restUrl);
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
        // No values are added here, so the call carries only what the base has already put in
        // params.
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<UsersCreateClubVerifyResponse> getResponseClazz() {
        return UsersCreateClubVerifyResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.service.example/v1/users/create/club/verify";
    }
}
