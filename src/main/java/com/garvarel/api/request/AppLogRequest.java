/*
 * Sends two optional strings, types and values, as string parameters under the same keys, each
 * null one as an empty value. The request goes by POST to a constant endpoint, with AppLogResponse
 * as its reply class.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.AppLogResponse;

import java.util.Map;

public class AppLogRequest extends ApiRequest2 {

    public AppLogRequest(String restUrl) {
        super(restUrl);
    }

    /**
     * types and values are separate plain strings; any pairing of entries between them is up to
     * the caller, since neither is split or checked here.
     */
    private String types;
    public void setTypes(String types) {
        this.types = types;
    }
    private String values;
    public void setValues(String values) {
        this.values = values;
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
        if (types != null) {
            setParam("types", valueToString(types));
        } else {
            setParam("types", "");
        }
        if (values != null) {
            setParam("values", valueToString(values));
        } else {
            setParam("values", "");
        }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<AppLogResponse> getResponseClazz() {
        return AppLogResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "https://api.notesvc.example/v1/app/log";
    }
}
