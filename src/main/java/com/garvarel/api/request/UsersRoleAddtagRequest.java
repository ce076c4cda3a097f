/*
 * Sends a POST call with iid, rid and a tags string and expects a UsersRoleAddtagResponse. The
 * setters store values that getParams copies into the base params map as strings. Headers and path
 * parameters come unchanged from the base.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.UsersRoleAddtagResponse;

import java.util.Map;

public class UsersRoleAddtagRequest extends ApiRequest2 {

    private Long iid;
    private Long rid;
    /**
     * One string holds all the tags; nothing here splits, trims or checks it.
     */
    private String tags;


    public UsersRoleAddtagRequest(String restUrl) {
        super(restUrl);
    }

    public void setIid(Long iid) {
        this.iid = iid;
    }

    public void setRid(Long rid) {
        this.rid = rid;
    }

    public void setTags(String tags) {
        this.tags = tags;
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
        // Each key is written even when its field is null, as an empty string. A call with only
        // tags set still sends empty iid and rid.
        if (iid != null)
            setParam("iid", valueToString(iid));
        else
            setParam("iid", "");
        if (rid != null)
            setParam("rid", valueToString(rid));
        else
            setParam("rid", "");
        if (tags != null)
            setParam("tags", valueToString(tags));
        else
            setParam("tags", "");
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<UsersRoleAddtagResponse> getResponseClazz() {
        return UsersRoleAddtagResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.service.example/v1/users/role/addtag";
    }
}
