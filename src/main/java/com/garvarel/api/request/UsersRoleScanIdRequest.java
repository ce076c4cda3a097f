/*
 * Sends a POST call with one optional rid and expects a UsersRoleScanIdResponse. Headers and path
 * parameters pass through from the base, and the endpoint is fixed in getRestUrl.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.UsersRoleScanIdResponse;

import java.util.Map;

public class UsersRoleScanIdRequest extends ApiRequest2 {

    private Long rid;


    public UsersRoleScanIdRequest(String restUrl) {
        super(restUrl);
    }

    public void setRid(Long rid) {
        this.rid = rid;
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
        // rid is read at call time, so setRid must come first. An unset rid is still sent, as an
        // empty string.
        if (rid != null)
            setParam("rid", valueToString(rid));
        else
            setParam("rid", "");
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<UsersRoleScanIdResponse> getResponseClazz() {
        return UsersRoleScanIdResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.service.example/v1/users/role/scan/id";
    }
}
