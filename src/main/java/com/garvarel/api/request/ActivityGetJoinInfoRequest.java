/*
 * Builds the POST request for the activity join-info endpoint and names
 * ActivityGetJoinInfoResponse as the type the reply is read into. Callers set the activityId and
 * rid values through the setters, and getParams turns them into string parameters when the request
 * is assembled.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.response.ActivityGetJoinInfoResponse;

import com.garvarel.api.base.ApiRequest2;

import java.util.Map;

public class ActivityGetJoinInfoRequest extends ApiRequest2
{
    private Long activityId;

    private Long rid;

    public ActivityGetJoinInfoRequest(String url)
    {
        super(url);
    }

    public void setActivityId(Long in) {
        activityId = in;
    }

    public void setRid(Long in) {
        rid = in;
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
     * Writes both keys on every call, so neither is ever left out. A field left null is sent as an
     * empty string; for example, an unset rid gives rid set to the empty string.
     */
    @Override
    public Map<String, String> getParams() {
        if (activityId != null) {
            setParam("activityId", valueToString(this.activityId));
        } else {
            setParam("activityId", "");
        }

        if (rid != null) {
            setParam("rid", valueToString(this.rid));
        } else {
            setParam("rid", "");
        }

        return this.params;

    }

    @Override
    public Map<String, String> getPathParams() {
        return this.pathParams;
    }

    @Override
    public Class<ActivityGetJoinInfoResponse> getResponseClazz() {
        return ActivityGetJoinInfoResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "https://api.social-app.example/v1/activity/getJoinInfo";
    }


}
