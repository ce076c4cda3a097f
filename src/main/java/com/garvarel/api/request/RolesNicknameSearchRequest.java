/*
 * Describes a paged GET to the roles_nickname search endpoint. The nickname, interestId, pageNo
 * and pageSize fields fill matching braces slots of the URL template through getPathParams, not
 * form values, and the reply is typed as RolesNicknameSearchResponse. Callers set the fields first
 * and only then let getPathParams be read.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.RolesNicknameSearchResponse;

import java.util.Map;

public class RolesNicknameSearchRequest extends ApiRequest2 {

    private Integer pageNo;
    private Long interestId;
    private String nickname;
    private Integer pageSize;


    public RolesNicknameSearchRequest(String secretKey) {
        super(secretKey);
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }
    
    public void setInterestId(Long interestId) {
        this.interestId = interestId;
    }
    
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
    
    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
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
        if(null != pageNo) {
            setPathParams("pageNo", valueToString(pageNo));
        } else {
            setPathParams("pageNo", "");
        }
        if(null != pageSize) {
            setPathParams("pageSize", valueToString(pageSize));
        } else {
            setPathParams("pageSize", "");
        }
        return pathParams;
    }

    @Override
    public Class<RolesNicknameSearchResponse> getResponseClazz() {
        return RolesNicknameSearchResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.service.example/v1/roles_nickname/search?nickname={nickname}&interestId={interestId}&pageNo={pageNo}&pageSize={pageSize}&";
    }


}
