/*
 * Builds the POST call to the distributor apply endpoint. The rid and code values, set through
 * setters, go out as request parameters from getParams, and the URL has no placeholders. The reply
 * type is DistributorApplyResponse.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.response.DistributorApplyResponse;

import com.garvarel.api.base.ApiRequest2;

import java.util.Map;

public class DistributorApplyRequest extends ApiRequest2
{
    private Long rid;

    private String code;

    public DistributorApplyRequest(String url)
    {
        super(url);
    }

    public void setRid(Long in) {
        rid = in;
    }

    public void setCode(String in) {
        code = in;
    }

    
    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }

    /**
     * Writes rid, then code, each time it is called, using an empty string for a null field. Both
     * keys are therefore present even when, say, code was never set.
     */
    @Override
    public Map<String, String> getParams() {
        if (rid != null) {
            setParam("rid", valueToString(this.rid));
        } else {
            setParam("rid", "");
        }

        if (code != null) {
            setParam("code", valueToString(this.code));
        } else {
            setParam("code", "");
        }

        return this.params;

    }

    @Override
    public Map<String, String> getPathParams() {
        return this.pathParams;
    }

    @Override
    public Class<DistributorApplyResponse> getResponseClazz() {
        return DistributorApplyResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "https://api.social-app.example/v1/distributor/apply";
    }


}
