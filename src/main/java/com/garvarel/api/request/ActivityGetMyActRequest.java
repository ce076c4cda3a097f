/*
 * Describes a POST call whose reply is parsed as ActivityGetMyActResponse. Callers fill the
 * optional ids, paging values and type through setters. The request machinery then reads getParams
 * to build the form body, while the header and path-parameter maps come back from the base class
 * untouched. Fields stay null until set, and getParams turns each null into an empty string, so
 * all six keys are always sent.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.ActivityGetMyActResponse;

import java.util.Map;

public class ActivityGetMyActRequest extends ApiRequest2 {

    private Integer pageSize;
    private Long iid;
    private Integer pageNum;
    private Long uid;
    private Integer type;
    private Long rid;

    /**
     * The userId argument goes only to the ApiRequest2 constructor. It does not fill uid, which
     * still needs setUid.
     */
    public ActivityGetMyActRequest(String userId) {
        super(userId);
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setIid(Long iid) {
        this.iid = iid;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setRid(Long rid) {
        this.rid = rid;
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
        // Each key is written on every call. For example, with only pageNum set to 2, pageNum
        // carries valueToString(2) and the other five keys carry empty strings. Calling again
        // after a setter refreshes that key.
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
        if (pageSize != null) {
            setParam("pageSize", valueToString(pageSize));
        } else {
            setParam("pageSize", "");
        }
        if (pageNum != null) {
            setParam("pageNum", valueToString(pageNum));
        } else {
            setParam("pageNum", "");
        }
        if (type != null) {
            setParam("type", valueToString(type));
        } else {
            setParam("type", "");
        }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<ActivityGetMyActResponse> getResponseClazz() {
        return ActivityGetMyActResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.service.example/v1/activity/getMyAct";
    }
}
