/*
 * Sends one optional content string as the only parameter, by POST to a constant endpoint, with
 * AppReportResponse as its reply class; AppReportCall wraps it with typed listeners.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.AppReportResponse;

import java.util.Map;

public class AppReportRequest extends ApiRequest2 {

    public AppReportRequest(String restUrl) {
        super(restUrl);
    }

    private String content;
    public void setContent(String content) {
        this.content = content;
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
     * content is sent even when unset, as an empty string, so the key is always present; no length
     * or format check is made.
     */
    @Override
    public Map<String, String> getParams() {
        if (content != null) {
            setParam("content", valueToString(content));
        } else {
            setParam("content", "");
        }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<AppReportResponse> getResponseClazz() {
        return AppReportResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "https://api.notesvc.example/v1/app/report";
    }
}
