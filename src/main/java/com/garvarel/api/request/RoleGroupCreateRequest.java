/*
 * Describes a POST to the role group create endpoint whose only form value is cid; the reply is
 * typed as RoleGroupCreateResponse.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.RoleGroupCreateResponse;

import java.util.Map;

public class RoleGroupCreateRequest extends ApiRequest2 {

    private String cid;


    public RoleGroupCreateRequest(String secretKey) {
        super(secretKey);
    }

    public void setCid(String cid) {
        this.cid = cid;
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
        if(null != cid) {
            setParam("cid", valueToString(cid));
        } else {
            setParam("cid", "");
        }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<RoleGroupCreateResponse> getResponseClazz() {
        return RoleGroupCreateResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.service.example/v1/role/group/create";
    }


}
