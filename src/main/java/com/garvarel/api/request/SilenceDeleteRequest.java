/*
 * Sends a POST call with cid and modifyRid and expects a SilenceDeleteResponse. It takes the same
 * two parameters as the get call below but has no waitTime. Headers and path parameters come from
 * the base unchanged.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.SilenceDeleteResponse;

import java.util.Map;

public class SilenceDeleteRequest extends ApiRequest2 {

    private Long cid;
    private Long modifyRid;


    public SilenceDeleteRequest(String restUrl) {
        super(restUrl);
    }

    public void setCid(Long cid) {
        this.cid = cid;
    }

    public void setModifyRid(Long modifyRid) {
        this.modifyRid = modifyRid;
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
        // Reads both fields at call time, so the setters must run first. A request with only cid
        // set sends modifyRid as an empty string.
        if (cid != null)
            setParam("cid", valueToString(cid));
        else
            setParam("cid", "");
        if (modifyRid != null)
            setParam("modifyRid", valueToString(modifyRid));
        else
            setParam("modifyRid", "");
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<SilenceDeleteResponse> getResponseClazz() {
        return SilenceDeleteResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.service.example/v1/silence/delete";
    }
}
