/*
 * Describes the config getV2 GET call. The timestamp value, set through setTimestamp, and
 * interestId are written by getPathParams into the two placeholders of the getRestUrl template.
 * The reply is read as ConfigGetV2Response.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.response.ConfigGetV2Response;

import com.garvarel.api.base.ApiRequest2;

import java.util.Map;

public class ConfigGetV2Request extends ApiRequest2
{
    private Long timestamp;

    private Long interestId;

    public ConfigGetV2Request(String url)
    {
        super(url);
    }

    public void setTimestamp(Long in) {
        timestamp = in;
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
     * Both keys are written on every call, with an empty string standing in for a null field. For
     * example, an unset timestamp is sent as an empty string while interestId is handled the same
     * way.
     */
    @Override
    public Map<String, String> getPathParams() {
        // path param

        if (timestamp != null) {
            setPathParams("timestamp", valueToString(this.timestamp));
        } else {
            setPathParams("timestamp", "");
        }

        if (interestId != null) {
            setPathParams("interestId", valueToString(this.interestId));
        } else {
            setPathParams("interestId", "");
        }

        return this.pathParams;

    }

    @Override
    public Class<ConfigGetV2Response> getResponseClazz() {
        return ConfigGetV2Response.class;
    }

    @Override
    public String getRestUrl() {
        return "https://api.social-app.example/v1/config/getV2?&timestamp={timestamp}&interestId={interestId}";
    }


}
