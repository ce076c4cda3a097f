package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.ClubMembersUpdateResponse;

import java.util.Map;

public class ClubMembersUpdateParams extends ApiRequest2{
    //param
    private Long cid;
    private Long modifyRid;
    private Integer clubRole;

    public ClubMembersUpdateParams(String token) {
        super(token);
    }

    public void setClubRole(Integer clubRole) {
        this.clubRole = clubRole;
    }

    public void setCid(Long cid) {
        this.cid = cid;
    }

    public void setModifyRid(Long modifyRid) {
        this.modifyRid = modifyRid;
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
        if (null != modifyRid) {
            setParam("modifyRid", valueToString(modifyRid));
        } else {
         setParam("modifyRid", "");
        }
        if (null != clubRole) {
            setParam("clubRole", valueToString(clubRole));
        } else {
         setParam("clubRole", "");
        }

        return params;
    }

    public Map<String, String> getPathParams() {
        return pathParams;
    }

    public Class<ClubMembersUpdateResponse> getResponseClazz() {
        return ClubMembersUpdateResponse.class;
    }

    public String getRestUrl() {
        return "http://api.clubapp.example/v1/club/members/update";
    }
}
