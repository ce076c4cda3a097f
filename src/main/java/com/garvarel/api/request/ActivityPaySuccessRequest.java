/*
 * Holds five optional values (activityId, iid, uid, rid and joinIds) and turns them into string
 * parameters in getParams, sending an empty value for each one left null. It always reports POST,
 * the inherited headers and path params, a constant endpoint, and ActivityPaySuccessResponse,
 * which ActivityPaySuccessCall also uses as its generic argument.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.ActivityPaySuccessResponse;

import java.util.Map;

public class ActivityPaySuccessRequest extends ApiRequest2 {

    public ActivityPaySuccessRequest(String restUrl) {
        super(restUrl);
    }

    private Long activityId;
    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }
    private Long iid;
    public void setIid(Long iid) {
        this.iid = iid;
    }
    private Long uid;
    public void setUid(Long uid) {
        this.uid = uid;
    }
    private Long rid;
    public void setRid(Long rid) {
        this.rid = rid;
    }
    /**
     * joinIds is one String; if several ids go here, the caller must combine them into that
     * string, since it is passed to valueToString as is.
     */
    private String joinIds;
    public void setJoinIds(String joinIds) {
        this.joinIds = joinIds;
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
     * Sets all five keys on each call; with only setActivityId(3L) called, the other four are
     * empty strings.
     */
    @Override
    public Map<String, String> getParams() {
        if (activityId != null) {
            setParam("activityId", valueToString(activityId));
        } else {
            setParam("activityId", "");
        }
        if (iid != null) {
            setParam("iid", valueToString(iid));
        } else {
            setParam("iid", "");
        }
        if (uid != null) {
            setParam("uid", valueToString(uid));
        } else {
            setParam("uid", "");
        }
        if (rid != null) {
            setParam("rid", valueToString(rid));
        } else {
            setParam("rid", "");
        }
        if (joinIds != null) {
            setParam("joinIds", valueToString(joinIds));
        } else {
            setParam("joinIds", "");
        }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<ActivityPaySuccessResponse> getResponseClazz() {
        return ActivityPaySuccessResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "https://api.notesvc.example/v1/activity/paySuccess";
    }
}
