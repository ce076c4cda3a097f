package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.ClubsMembersResponse;

import java.util.Map;

public class ClubsMembersParams extends ApiRequest2{
    //param
    private Integer clubRole;
    private Long cid;
    private String roleNickname;
    private Integer number;
    private Long queryTimestamp;

    public ClubsMembersParams(String token) {
        super(token);
    }

    public void setClubRole(Integer clubRole) {
        this.clubRole = clubRole;
    }

    public void setCid(Long cid) {
        this.cid = cid;
    }

    public void setRoleNickname(String roleNickname) {
        this.roleNickname = roleNickname;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setQueryTimestamp(Long queryTimestamp) {
        this.queryTimestamp = queryTimestamp;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public int getMethod() {
        return Method.GET;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Map<String, String> getPathParams() {
        if (null != cid) {
            setPathParams("cid", valueToString(cid));
        } else {
         setPathParams("cid", "");
        }
        if (null != clubRole) {
            setPathParams("clubRole", valueToString(clubRole));
        } else {
         setPathParams("clubRole", "");
        }
        if (null != roleNickname) {
            setPathParams("roleNickname", valueToString(roleNickname));
        } else {
         setPathParams("roleNickname", "");
        }
        if (null != number) {
            setPathParams("number", valueToString(number));
        } else {
         setPathParams("number", "");
        }
        if (null != queryTimestamp) {
            setPathParams("queryTimestamp", valueToString(queryTimestamp));
        } else {
         setPathParams("queryTimestamp", "");
        }

        return pathParams;
    }

    public Class<ClubsMembersResponse> getResponseClazz() {
        return ClubsMembersResponse.class;
    }

    public String getRestUrl() {
        return "http://api.clubapp.example/v1/clubs/members?cid={cid}&clubRole={clubRole}&roleNickname={roleNickname}&number={number}&queryTimestamp={queryTimestamp}&";
    }
}
