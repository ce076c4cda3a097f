/*
 * Describes the GET call for the comment getbyRid endpoint. The ctime and rid values are set
 * through setters, and getPathParams writes them for the two placeholders of the getRestUrl
 * template. The reply is read as ComponentCommentGetbyRidResponse.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.response.ComponentCommentGetbyRidResponse;

import com.garvarel.api.base.ApiRequest2;

import java.util.Map;

public class ComponentCommentGetbyRidRequest extends ApiRequest2
{
    private Long ctime;

    private Long rid;

    public ComponentCommentGetbyRidRequest(String url)
    {
        super(url);
    }

    public void setCtime(Long in) {
        ctime = in;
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
        return Method.GET;
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    /**
     * Writes ctime before rid, matching the template order, and sends an empty string for either
     * one when it is null. For example, with rid set and ctime null, ctime is sent as an empty
     * string.
     */
    @Override
    public Map<String, String> getPathParams() {
        // path param

        if (ctime != null) {
            setPathParams("ctime", valueToString(this.ctime));
        } else {
            setPathParams("ctime", "");
        }

        if (rid != null) {
            setPathParams("rid", valueToString(this.rid));
        } else {
            setPathParams("rid", "");
        }

        return this.pathParams;

    }

    @Override
    public Class<ComponentCommentGetbyRidResponse> getResponseClazz() {
        return ComponentCommentGetbyRidResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "https://api.social-app.example/v1/component/comment/getbyRid?ctime={ctime}&rid={rid}&";
    }


}
