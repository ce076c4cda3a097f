/*
 * Describes the comment-delete call as a GET. Its five fields, set through setters, fill the
 * placeholders of the getRestUrl template via getPathParams. The reply type is
 * ComponentCommentDelResponse, and getParams returns the inherited map untouched.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.response.ComponentCommentDelResponse;

import com.garvarel.api.base.ApiRequest2;

import java.util.Map;

public class ComponentCommentDelRequest extends ApiRequest2
{
    private Long id;

    private Long iid;

    private String keyPoint;

    private Long roleId;

    private Long ctime;

    public ComponentCommentDelRequest(String url)
    {
        super(url);
    }

    public void setId(Long in) {
        id = in;
    }

    public void setKeyPoint(String in) {
        keyPoint = in;
    }
    
    public void setIid(Long in) {
        iid = in;
    }

    public void setRoleId(Long in) {
        roleId = in;
    }

    public void setCtime(Long in) {
        ctime = in;
    }

    
    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public int getMethod() {
        return Method.GET;
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    /**
     * Writes the five keys in the same order as the template and replaces each null field with an
     * empty string, so every placeholder has an entry. For example, a request with only id and iid
     * set sends keyPoint, roleId and ctime as empty strings.
     */
    @Override
    public Map<String, String> getPathParams() {
        // path param

        if (id != null) {
            setPathParams("id", valueToString(this.id));
        } else {
            setPathParams("id", "");
        }

        if (iid != null) {
            setPathParams("iid", valueToString(this.iid));
        } else {
            setPathParams("iid", "");
        }

        if (keyPoint != null) {
            setPathParams("keyPoint", valueToString(this.keyPoint));
        } else {
            setPathParams("keyPoint", "");
        }

        if (roleId != null) {
            setPathParams("roleId", valueToString(this.roleId));
        } else {
            setPathParams("roleId", "");
        }

        if (ctime != null) {
            setPathParams("ctime", valueToString(this.ctime));
        } else {
            setPathParams("ctime", "");
        }

        return this.pathParams;

    }

    @Override
    public Class<ComponentCommentDelResponse> getResponseClazz() {
        return ComponentCommentDelResponse.class;
    }

    @Override
    public String getRestUrl() {
        // The keys id, iid, keyPoint, roleId and ctime written in getPathParams must keep exactly
        // these spellings to meet their placeholders.
        return "https://api.social-app.example/v1/component/comment/del?id={id}&iid={iid}&keyPoint={keyPoint}&roleId={roleId}&ctime={ctime}&";
    }


}
