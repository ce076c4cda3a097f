package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.ClubMemberAgreeInviteResponse;

import java.util.Map;

public class ClubMemberAgreeInviteParams extends ApiRequest2{
    //param
    private Long cid;
    private String verifyCode;
    private Long rid;
    private Long toRid;

    public ClubMemberAgreeInviteParams(String token) {
        super(token);
    }

    public void setCid(Long cid) {
        this.cid = cid;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setRid(Long rid) {
        this.rid = rid;
    }

    public void setToRid(Long toRid) {
        this.toRid = toRid;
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
        if (null != rid) {
            setParam("rid", valueToString(rid));
        } else {
         setParam("rid", "");
        }
        if (null != toRid) {
            setParam("toRid", valueToString(toRid));
        } else {
         setParam("toRid", "");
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

    public Class<ClubMemberAgreeInviteResponse> getResponseClazz() {
        return ClubMemberAgreeInviteResponse.class;
    }

    public String getRestUrl() {
        return "http://api.clubapp.example/v1/clubMemberAgreeInvite";
    }
}
