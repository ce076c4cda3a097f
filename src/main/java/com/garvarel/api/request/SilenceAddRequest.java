/*
 * Sends a POST call with cid, modifyRid and waitTime and expects a SilenceAddResponse. The setters
 * store values that getParams turns into string parameters. Headers and path parameters pass
 * through from the base, and the endpoint is fixed in getRestUrl.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.SilenceAddResponse;

import java.util.Map;

public class SilenceAddRequest extends ApiRequest2 {

    private Long cid;
    private Long modifyRid;
    /**
     * No unit or range is checked here; any Long that is set is passed through as a string.
     */
    private Long waitTime;


    public SilenceAddRequest(String restUrl) {
        super(restUrl);
    }

    public void setCid(Long cid) {
        this.cid = cid;
    }

    public void setModifyRid(Long modifyRid) {
        this.modifyRid = modifyRid;
    }

    public void setWaitTime(Long waitTime) {
        this.waitTime = waitTime;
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
        // An unset field is sent as an empty string, so all three keys are always present and in
        // the same order: cid, modifyRid, waitTime.
        if (cid != null)
            setParam("cid", valueToString(cid));
        else
            setParam("cid", "");
        if (modifyRid != null)
            setParam("modifyRid", valueToString(modifyRid));
        else
            setParam("modifyRid", "");
        if (waitTime != null)
            setParam("waitTime", valueToString(waitTime));
        else
            setParam("waitTime", "");
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<SilenceAddResponse> getResponseClazz() {
        return SilenceAddResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.service.example/v1/silence/add";
    }
}
