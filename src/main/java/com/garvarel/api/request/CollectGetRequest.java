/*
 * Builds the POST form for the collect get endpoint, whose one optional input is a Long named
 * beforeThisTime. getParams writes it into the inherited params map when called, and the other
 * overrides return the POST constant, the response class, the endpoint string or the inherited
 * maps.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.response.CollectGetResponse;
import com.garvarel.api.base.ApiRequest2;

import java.util.Map;

/**
 * "/v1/collect/get" request definition
 */
public class CollectGetRequest extends ApiRequest2{

    /**
     * Sent under the same key name. Null is sent as an empty string, which differs from 0.
     */
    private Long beforeThisTime;


    public CollectGetRequest(final String aRestUrlRoot)
    {
        super(aRestUrlRoot);
    }

    public void setBeforeThisTime(final Long aBeforeThisTime)
    {
        beforeThisTime = aBeforeThisTime;
    }

    @Override
    public Map<String, String> getHeaders()
    {
        return headers;
    }

    @Override
    public int getMethod()
    {
        return Method.POST;
    }

    /**
     * The key is always written. For example, beforeThisTime 1000 gives valueToString(1000), and
     * an unset value gives an empty string.
     */
    @Override
    public Map<String, String> getParams()
    {
        if (beforeThisTime != null)
        {
            setParam("beforeThisTime", valueToString(beforeThisTime));
        } else {
            setParam("beforeThisTime", "");
        }

        return params;
    }

    @Override
    public Map<String, String> getPathParams()
    {
        return pathParams;
    }

    @Override
    public Class<CollectGetResponse> getResponseClazz()
    {
        return CollectGetResponse.class;
    }

    @Override
    public String getRestUrl()
    {
        return "https://api.service.example/v1/collect/get";
    }

}
