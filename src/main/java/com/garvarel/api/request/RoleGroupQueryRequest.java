/*
 * Describes a GET to the role group query endpoint, where roleName is not a form value but
 * supplies the {roleName} slot of the URL template; the reply is typed as RoleGroupQueryResponse.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.RoleGroupQueryResponse;

import java.util.Map;

public class RoleGroupQueryRequest extends ApiRequest2 {

    private String roleName;


    public RoleGroupQueryRequest(String secretKey) {
        super(secretKey);
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
    
    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        if(null != roleName) {
            setPathParams("roleName", valueToString(roleName));
        } else {
            setPathParams("roleName", "");
        }
        return pathParams;
    }

    @Override
    public Class<RoleGroupQueryResponse> getResponseClazz() {
        return RoleGroupQueryResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.service.example/v1/role/group/query?&roleName={roleName}";
    }


}
