/*
 * Describes the comment-fetch GET call. The iid, keyPoint, subKeyPoint and ctime values are set
 * through setters, and getPathParams turns them into strings under keys matching the getRestUrl
 * placeholders. The reply type is ComponentCommentGetResponse.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.response.ComponentCommentGetResponse;

import com.garvarel.api.base.ApiRequest2;

import java.util.Map;

public class ComponentCommentGetRequest extends ApiRequest2
{
    private Long iid;

    private String keyPoint;

    private String subKeyPoint;

    private Long ctime;

    public ComponentCommentGetRequest(String url)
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

    public void setSubKeyPoint(String in) {
        subKeyPoint = in;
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
     * Puts the four keys in template order and substitutes an empty string for any null field, so
     * each placeholder has an entry. Leaving subKeyPoint unset, for instance, gives subKeyPoint as
     * an empty string.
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
    public Class<ComponentCommentGetResponse> getResponseClazz() {
        return ComponentCommentGetResponse.class;
    }

    @Override
    public String getRestUrl() {
        // Uses four placeholders named the same as the keys written in getPathParams, so changing
        // one side alone leaves a placeholder without a value.
        return "https://api.social-app.example/v1/component/comment/get?iid={iid}&keyPoint={keyPoint}&subKeyPoint={subKeyPoint}&ctime={ctime}&";
    }


}
