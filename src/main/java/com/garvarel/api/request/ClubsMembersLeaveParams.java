package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.ClubsMembersLeaveResponse;

import java.util.Map;

public class ClubsMembersLeaveParams extends ApiRequest2{
    //param
    private Long cid;

    public ClubsMembersLeaveParams(String token) {
        super(token);
    }

    public void setClubId(Long cid) {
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

    public Class<ClubsMembersLeaveResponse> getResponseClazz() {
        return ClubsMembersLeaveResponse.class;
    }

    public String getRestUrl() {
        return "http://api.clubapp.example/v1/clubs/members/leave";
    }
}
