/*
 * Describes a POST to the roles recommend list endpoint with interestId as its only form value;
 * the reply is typed as RolesRecommendListResponse.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.RolesRecommendListResponse;

import java.util.Map;

public class RolesRecommendListRequest extends ApiRequest2 {

    private Long interestId;


    public RolesRecommendListRequest(String secretKey) {
        super(secretKey);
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
        return Method.POST;
    }

    @Override
    public Map<String, String> getParams() {
        if(null != interestId) {
            setParam("interestId", valueToString(interestId));
        } else {
            setParam("interestId", "");
        }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<RolesRecommendListResponse> getResponseClazz() {
        return RolesRecommendListResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.service.example/v1/roles/recommend/list";
    }


}
