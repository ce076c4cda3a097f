/*
 * Builds a paged fetch from five optional values: iid, rid, type, and the page size and number.
 * getParams turns them into string parameters and sends an empty value for each one left null. It
 * reports POST, the inherited headers and path params, a constant endpoint, and
 * ActivityNotesGetAppResponse as its reply class.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.ActivityNotesGetAppResponse;

import java.util.Map;

public class ActivityNotesGetAppRequest extends ApiRequest2 {

    public ActivityNotesGetAppRequest(String restUrl) {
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
    /**
     * type is passed through unchecked; this class enforces no set of allowed values.
     */
    private Integer type;
    public void setType(Integer type) {
        this.type = type;
    }
    private Integer pageSize;
    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
    private Integer pageNum;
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

    /**
     * Sends all five keys on every call. Example: setType(1) and setPageNum(1) alone give type and
     * pageNum from valueToString, with iid, rid and pageSize as empty strings; no default page
     * size is filled in here.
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
        if (type != null) {
            setParam("type", valueToString(type));
        } else {
            setParam("type", "");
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
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<ActivityNotesGetAppResponse> getResponseClazz() {
        return ActivityNotesGetAppResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "https://api.notesvc.example/v1/activity/notes/get/app";
    }
}
