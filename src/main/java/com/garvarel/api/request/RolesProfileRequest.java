/*
 * Describes a GET to the roles profile endpoint whose rid, nickname and interestId fill the braces
 * slots of the URL template through getPathParams; the reply is typed as RolesProfileResponse.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.RolesProfileResponse;

import java.util.Map;

public class RolesProfileRequest extends ApiRequest2 {

    private Long rid;
    private String nickname;
    private Long interestId;


    public RolesProfileRequest(String secretKey) {
        super(secretKey);
    }

    public void setRid(Long rid) {
        this.rid = rid;
    }
    
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
    
    public void setInterestId(Long interestId) {
        this.interestId = interestId;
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
        if(null != rid) {
            setPathParams("rid", valueToString(rid));
        } else {
            setPathParams("rid", "");
        }
        if(null != nickname) {
            setPathParams("nickname", valueToString(nickname));
        } else {
            setPathParams("nickname", "");
        }
        if(null != interestId) {
            setPathParams("interestId", valueToString(interestId));
        } else {
            setPathParams("interestId", "");
        }
        return pathParams;
    }

    @Override
    public Class<RolesProfileResponse> getResponseClazz() {
        return RolesProfileResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.service.example/v1/roles/profile?rid={rid}&nickname={nickname}&interestId={interestId}&";
    }


}
