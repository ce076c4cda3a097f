/*
 * Sends a POST search call with one text value, queryKey, and expects a
 * SearchActivitySearchResponse. Headers and path parameters pass through from the base, and the
 * endpoint address is fixed in getRestUrl.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.SearchActivitySearchResponse;

import java.util.Map;

public class SearchActivitySearchRequest extends ApiRequest2 {

    private String queryKey;


    public SearchActivitySearchRequest(String restUrl) {
        super(restUrl);
    }

    public void setQueryKey(String queryKey) {
        this.queryKey = queryKey;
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
        // The key is always present: a null queryKey becomes an empty string, so the server sees
        // an empty query rather than a missing one.
        if (queryKey != null)
            setParam("queryKey", valueToString(queryKey));
        else
            setParam("queryKey", "");
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<SearchActivitySearchResponse> getResponseClazz() {
        return SearchActivitySearchResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.service.example/v1/search/activity/search";
    }
}
