/*
 * Sends a POST call carrying a single optional rid and expects a SearchActivityHotResponse.
 * Headers and path parameters come unchanged from the base, and the endpoint is fixed in
 * getRestUrl.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.SearchActivityHotResponse;

import java.util.Map;

public class SearchActivityHotRequest extends ApiRequest2 {

    private Long rid;


    public SearchActivityHotRequest(String restUrl) {
        super(restUrl);
    }

    public void setRid(Long rid) {
        this.rid = rid;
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
        // Copies rid at call time, so setRid must run first. An unset rid is still sent, as an
        // empty string.
        if (rid != null)
            setParam("rid", valueToString(rid));
        else
            setParam("rid", "");
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<SearchActivityHotResponse> getResponseClazz() {
        return SearchActivityHotResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.service.example/v1/search/activity/hot";
    }
}
