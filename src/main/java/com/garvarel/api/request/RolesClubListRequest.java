/*
 * Describes a GET to the roles club list endpoint whose four inputs, a home-page flag, rid, number
 * and queryTimestamp, travel as URL template values rather than form values. Setters fill the
 * boxed fields, getPathParams copies them under keys that match the braces names in getRestUrl,
 * and the reply is typed as RolesClubListResponse.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.RolesClubListResponse;

import java.util.Map;

public class RolesClubListRequest extends ApiRequest2 {

    private Boolean isHomePage;
    private Long rid;
    private Integer number;
    private Long queryTimestamp;


    public RolesClubListRequest(String secretKey) {
        super(secretKey);
    }

    public void setIsHomePage(Boolean isHomePage) {
        this.isHomePage = isHomePage;
    }
    
    public void setNumber(Integer number) {
        this.number = number;
    }
    
    public void setRid(Long rid) {
        this.rid = rid;
    }
    
    public void setQueryTimestamp(Long queryTimestamp) {
        this.queryTimestamp = queryTimestamp;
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
        if(null != isHomePage) {
            setPathParams("isHomePage", valueToString(isHomePage));
        } else {
            setPathParams("isHomePage", "");
        }
        if(null != rid) {
            setPathParams("rid", valueToString(rid));
        } else {
            setPathParams("rid", "");
        }
        if(null != number) {
            setPathParams("number", valueToString(number));
        } else {
            setPathParams("number", "");
        }
        if(null != queryTimestamp) {
            setPathParams("queryTimestamp", valueToString(queryTimestamp));
        } else {
            setPathParams("queryTimestamp", "");
        }
        return pathParams;
    }

    @Override
    public Class<RolesClubListResponse> getResponseClazz() {
        return RolesClubListResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.service.example/v1/roles/club/list?isHomePage={isHomePage}&rid={rid}&number={number}&queryTimestamp={queryTimestamp}&";
    }


}
