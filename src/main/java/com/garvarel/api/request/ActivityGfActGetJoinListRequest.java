/*
 * Builds a POST call for a paged join list that sends seven optional values and expects an
 * ActivityGfActGetJoinListResponse. The setters only store values; getParams is where they become
 * string parameters in the inherited params map. Headers and path parameters pass through from the
 * base class, and the endpoint address is fixed in getRestUrl.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.ActivityGfActGetJoinListResponse;

import java.util.Map;

public class ActivityGfActGetJoinListRequest extends ApiRequest2 {

    /**
     * A field left null is still sent, as an empty string, so the server always receives all seven
     * keys.
     */
    private Long uid;
    private Long period;
    private Long iid;
    private Long rid;
    private Long activityId;
    private Integer pageSize;
    private Integer pageNum;


    public ActivityGfActGetJoinListRequest(String restUrl) {
        super(restUrl);
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public void setPeriod(Long period) {
        this.period = period;
    }

    public void setIid(Long iid) {
        this.iid = iid;
    }

    public void setRid(Long rid) {
        this.rid = rid;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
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
        // Reads the fields at call time. A request built with only activityId and pageNum sends
        // those two values, plus empty strings for iid, uid, rid, pageSize and period.
        if (activityId != null)
            setParam("activityId", valueToString(activityId));
        else
            setParam("activityId", "");
        if (iid != null)
            setParam("iid", valueToString(iid));
        else
            setParam("iid", "");
        if (uid != null)
            setParam("uid", valueToString(uid));
        else
            setParam("uid", "");
        if (rid != null)
            setParam("rid", valueToString(rid));
        else
            setParam("rid", "");
        if (pageSize != null)
            setParam("pageSize", valueToString(pageSize));
        else
            setParam("pageSize", "");
        if (pageNum != null)
            setParam("pageNum", valueToString(pageNum));
        else
            setParam("pageNum", "");
        if (period != null)
            setParam("period", valueToString(period));
        else
            setParam("period", "");
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    /**
     * Names the reply type that the base is given for this call.
     */
    @Override
    public Class<ActivityGfActGetJoinListResponse> getResponseClazz() {
        return ActivityGfActGetJoinListResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.service.example/v1/activity/gfAct/getJoinList";
    }
}
