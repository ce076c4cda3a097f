/*
 * Describes a paged list query: callers set any of seven optional filter and paging fields, and
 * getParams converts them into string parameters, giving each unset one an empty value. The rest
 * of the request is fixed: POST, the inherited headers and path params, a constant endpoint, and
 * ActivityNoteListAppResponse as its reply class.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.ActivityNoteListAppResponse;

import java.util.Map;

public class ActivityNoteListAppRequest extends ApiRequest2 {

    public ActivityNoteListAppRequest(String restUrl) {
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
    private String queryKey;
    public void setQueryKey(String queryKey) {
        this.queryKey = queryKey;
    }
    private String tag;
    public void setTag(String tag) {
        this.tag = tag;
    }
    private Long moduleId;
    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }
    /**
     * pageSize and pageNum are not range-checked here; zero or negative values go to valueToString
     * as given.
     */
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
     * All seven keys go to setParam on each call, and moduleId is set last even though its field
     * is declared before the paging fields. Example: with only setPageNum(2) and setPageSize(20),
     * pageSize and pageNum carry valueToString results, while iid, rid, queryKey, tag and moduleId
     * are empty strings.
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
        if (queryKey != null) {
            setParam("queryKey", valueToString(queryKey));
        } else {
            setParam("queryKey", "");
        }
        if (tag != null) {
            setParam("tag", valueToString(tag));
        } else {
            setParam("tag", "");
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
        if(moduleId != null){
            setParam("moduleId", valueToString(moduleId));
        }else{
            setParam("moduleId", "");
        }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    /**
     * Matches the generic argument of ActivityNoteListAppCall, which takes this request.
     */
    @Override
    public Class<ActivityNoteListAppResponse> getResponseClazz() {
        return ActivityNoteListAppResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "https://api.notesvc.example/v1/activity/note/list/app";
    }
}
