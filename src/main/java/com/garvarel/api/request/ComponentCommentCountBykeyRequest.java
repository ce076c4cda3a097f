/*
 * Describes the comment-count-by-key GET call. The iid and key values come from setters, and
 * getPathParams converts them, along with subKey, into values for the three placeholders of the
 * getRestUrl template. The reply type is ComponentCommentCountBykeyResponse.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.response.ComponentCommentCountBykeyResponse;

import com.garvarel.api.base.ApiRequest2;

import java.util.Map;

public class ComponentCommentCountBykeyRequest extends ApiRequest2
{
    private Long iid;

    private String key;

    private String subKey;

    public ComponentCommentCountBykeyRequest(String url)
    {
        super(url);
    }

    public void setIid(Long in) {
        iid = in;
    }

    public void setKey(String in) {
        key = in;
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
     * Writes iid, key and subKey in that order, each falling back to an empty string when null.
     * For example, with iid set and key null, the key placeholder gets an empty string while iid
     * gets its converted value.
     */
    @Override
    public Map<String, String> getPathParams() {
        // path param

        if (iid != null) {
            setPathParams("iid", valueToString(this.iid));
        } else {
            setPathParams("iid", "");
        }

        if (key != null) {
            setPathParams("key", valueToString(this.key));
        } else {
            setPathParams("key", "");
        }

        if (subKey != null) {
            setPathParams("subKey", valueToString(this.subKey));
        } else {
            setPathParams("subKey", "");
        }

        return this.pathParams;

    }

    @Override
    public Class<ComponentCommentCountBykeyResponse> getResponseClazz() {
        return ComponentCommentCountBykeyResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "https://api.social-app.example/v1/component/comment/count/bykey?iid={iid}&key={key}&subKey={subKey}";
    }


}
