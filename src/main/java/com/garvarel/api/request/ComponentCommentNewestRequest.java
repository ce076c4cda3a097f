/*
 * Describes the newest-comments GET call. The iid, keyPoint and ctime values come from setters,
 * and getPathParams writes them, plus subKeyPoint, under the names of the getRestUrl placeholders.
 * The reply type is ComponentCommentNewestResponse.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.response.ComponentCommentNewestResponse;

import com.garvarel.api.base.ApiRequest2;

import java.util.Map;

public class ComponentCommentNewestRequest extends ApiRequest2
{
    private Long iid;

    private String keyPoint;

    private String subKeyPoint;

    private Long ctime;

    public ComponentCommentNewestRequest(String url)
    {
        super(url);
    }

    public void setIid(Long in) {
        iid = in;
    }

    public void setKeyPoint(String in) {
        keyPoint = in;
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
     * Each of the four keys is written whether or not its field is set, and a null field becomes
     * an empty string. For example, with only iid set, keyPoint, subKeyPoint and ctime are all
     * sent as empty strings.
     */
    @Override
    public Map<String, String> getPathParams() {
        // path param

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

        if (subKeyPoint != null) {
            setPathParams("subKeyPoint", valueToString(this.subKeyPoint));
        } else {
            setPathParams("subKeyPoint", "");
        }

        if (ctime != null) {
            setPathParams("ctime", valueToString(this.ctime));
        } else {
            setPathParams("ctime", "");
        }

        return this.pathParams;

    }

    @Override
    public Class<ComponentCommentNewestResponse> getResponseClazz() {
        return ComponentCommentNewestResponse.class;
    }

    @Override
    public String getRestUrl() {
        // The four brace markers here pair with the keys written in getPathParams.
        return "https://api.social-app.example/v1/component/comment/newest?iid={iid}&keyPoint={keyPoint}&subKeyPoint={subKeyPoint}&ctime={ctime}&";
    }


}
