package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.ClubsMembersApplyResponse;

import java.util.Map;

public class ClubsMembersApplyParams extends ApiRequest2{
    //param
    private Long cid;

    public ClubsMembersApplyParams(String token) {
        super(token);
    }

    public void setCid(Long cid) {
        this.cid = cid;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public int getMethod() {
        return Method.POST;
    }

    public Map<String, String> getParams() {
        if (null != cid) {
            setParam("cid", valueToString(cid));
        } else {
         setParam("cid", "");
        }

        return params;
    }

    public Map<String, String> getPathParams() {
        return pathParams;
    }

    public Class<ClubsMembersApplyResponse> getResponseClazz() {
        return ClubsMembersApplyResponse.class;
    }

    public String getRestUrl() {
        return "http://api.clubapp.example/v1/clubs/members/apply";
    }
}
