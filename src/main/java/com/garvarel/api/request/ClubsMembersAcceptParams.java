package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.ClubsMembersAcceptResponse;

import java.util.Map;

public class ClubsMembersAcceptParams extends ApiRequest2{
    //param
    private Long rid;
    private Long cid;
    private String verifyCode;

    public ClubsMembersAcceptParams(String token) {
        super(token);
    }

    public void setRid(Long rid) {
        this.rid = rid;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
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
        if (null != rid) {
            setParam("rid", valueToString(rid));
        } else {
         setParam("rid", "");
        }
        if (null != cid) {
            setParam("cid", valueToString(cid));
        } else {
         setParam("cid", "");
        }
        if (null != verifyCode) {
            setParam("verifyCode", valueToString(verifyCode));
        } else {
         setParam("verifyCode", "");
        }

        return params;
    }

    public Map<String, String> getPathParams() {
        return pathParams;
    }

    public Class<ClubsMembersAcceptResponse> getResponseClazz() {
        return ClubsMembersAcceptResponse.class;
    }

    public String getRestUrl() {
        return "http://api.clubapp.example/v1/clubs/members/accept";
    }
}
