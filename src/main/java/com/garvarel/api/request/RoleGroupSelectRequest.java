/*
 * Describes a GET to the role group select endpoint that places roleName and cid into the
 * {roleName} and {cid} slots of the URL template; the reply is typed as RoleGroupSelectResponse.
 * Both setters should run before getPathParams is read.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.RoleGroupSelectResponse;

import java.util.Map;

public class RoleGroupSelectRequest extends ApiRequest2 {

    private String roleName;
    private String cid;


    public RoleGroupSelectRequest(String secretKey) {
        super(secretKey);
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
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
        if(null != cid) {
            setPathParams("cid", valueToString(cid));
        } else {
            setPathParams("cid", "");
        }
        return pathParams;
    }

    @Override
    public Class<RoleGroupSelectResponse> getResponseClazz() {
        return RoleGroupSelectResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.service.example/v1/role/group/select?&roleName={roleName}&cid={cid}";
    }


}
