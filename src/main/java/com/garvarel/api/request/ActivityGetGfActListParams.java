package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.ActivityGetGfActListResponse;

import java.util.Map;

public class ActivityGetGfActListParams extends ApiRequest2{
    //param
    private Long iid;
    private String queryKey;
    private Integer pageSize;
    private Integer pageNum;
    private String multiTag;
    private Long moduleId;

    public ActivityGetGfActListParams(String token) {
        super(token);
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setIid(Long iid) {
        this.iid = iid;
    }

    public void setQueryKey(String queryKey) {
        this.queryKey = queryKey;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setMultiTag(String multiTag) {
        this.multiTag = multiTag;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public int getMethod() {
        return Method.POST;
    }

    public Map<String, String> getParams() {
        if (null != iid) {
            setParam("iid", valueToString(iid));
        } else {
         setParam("iid", "");
        }
        if (null != queryKey) {
            setParam("queryKey", valueToString(queryKey));
        } else {
         setParam("queryKey", "");
        }
        if (null != pageSize) {
            setParam("pageSize", valueToString(pageSize));
        } else {
         setParam("pageSize", "");
        }
        if (null != pageNum) {
            setParam("pageNum", valueToString(pageNum));
        } else {
         setParam("pageNum", "");
        }
        if (null != multiTag) {
            setParam("multiTag", valueToString(multiTag));
        } else {
         setParam("multiTag", "");
        }
        if (null != moduleId) {
            setParam("moduleId", valueToString(moduleId));
        } else {
         setParam("moduleId", "");
        }

        return params;
    }

    public Map<String, String> getPathParams() {
        return pathParams;
    }

    public Class<ActivityGetGfActListResponse> getResponseClazz() {
        return ActivityGetGfActListResponse.class;
    }

    public String getRestUrl() {
        return "http://api.clubapp.example/v1/activity/getGfActList";
    }
}
