/*
 * Sends a POST call with an optional searchType and iid and expects a SearchWordsHotResponse. The
 * setters store the values, and they become string parameters only when getParams runs. Headers
 * and path parameters come unchanged from the base.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.SearchWordsHotResponse;

import java.util.Map;

public class SearchWordsHotRequest extends ApiRequest2 {

    private Integer searchType;
    private Long iid;


    public SearchWordsHotRequest(String restUrl) {
        super(restUrl);
    }

    public void setSearchType(Integer searchType) {
        this.searchType = searchType;
    }

    public void setIid(Long iid) {
        this.iid = iid;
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
        // Writes iid before searchType. With only searchType set, iid still goes out as an empty
        // string beside it, so both keys are always sent.
        if (iid != null)
            setParam("iid", valueToString(iid));
        else
            setParam("iid", "");
        if (searchType != null)
            setParam("searchType", valueToString(searchType));
        else
            setParam("searchType", "");
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<SearchWordsHotResponse> getResponseClazz() {
        return SearchWordsHotResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.service.example/v1/search/words/hot";
    }
}
