/*
 * Carries three optional Long values, iid, rid and checkInId, which getParams turns into string
 * parameters, each null one becoming an empty value. It always reports POST, a constant endpoint,
 * and ActivityUserCheckInResponse, the same type ActivityUserCheckInCall uses.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.ActivityUserCheckInResponse;

import java.util.Map;

public class ActivityUserCheckInRequest extends ApiRequest2 {

    public ActivityUserCheckInRequest(String restUrl) {
        super(restUrl);
    }

    private Long iid;
    public void setIid(Long iid) {
        this.iid = iid;
    }
    private Long rid;
    public void setRid(Long rid) {
        this.rid = rid;
    }
    private Long checkInId;
    public void setCheckInId(Long checkInId) {
        this.checkInId = checkInId;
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
     * All three keys are passed to setParam on every call, with no null or range check. Example:
     * setCheckInId(12L) alone gives checkInId from valueToString, with iid and rid as empty
     * strings.
     */
    @Override
    public Map<String, String> getParams() {
        if (iid != null) {
            setParam("iid", valueToString(iid));
        } else {
            setParam("iid", "");
        }
        if (rid != null) {
            setParam("rid", valueToString(rid));
        } else {
            setParam("rid", "");
        }
        if (checkInId != null) {
            setParam("checkInId", valueToString(checkInId));
        } else {
            setParam("checkInId", "");
        }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<ActivityUserCheckInResponse> getResponseClazz() {
        return ActivityUserCheckInResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "https://api.notesvc.example/v1/activity/user/checkIn";
    }
}
