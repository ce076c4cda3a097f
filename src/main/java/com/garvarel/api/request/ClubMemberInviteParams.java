package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.ClubMemberInviteResponse;

import java.util.Map;

public class ClubMemberInviteParams extends ApiRequest2{
    //param
    private Long cid;
    private Long rid;
    private String toRidString;

    public ClubMemberInviteParams(String token) {
        super(token);
    }

    public void setCid(Long cid) {
        this.cid = cid;
    }

    public void setToRidString(String toRidString) {
        this.toRidString = toRidString;
    }

    public void setRid(Long rid) {
        this.rid = rid;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public int getMethod() {
        return Method.POST;
    }

    public Map<String, String> getParams() {
        if (null != toRidString) {
            setParam("toRidString", valueToString(toRidString));
        } else {
         setParam("toRidString", "");
        }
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

        return params;
    }

    public Map<String, String> getPathParams() {
        return pathParams;
    }

    public Class<ClubMemberInviteResponse> getResponseClazz() {
        return ClubMemberInviteResponse.class;
    }

    public String getRestUrl() {
        return "http://api.clubapp.example/v1/clubMemberInvite";
    }
}
