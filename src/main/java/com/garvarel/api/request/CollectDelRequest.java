/*
 * Builds the POST form for the collect delete endpoint, whose only input is a collectId. getParams
 * writes it into the inherited params map when called, and the other overrides return fixed values
 * or the inherited headers and path-parameter maps.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.response.CollectDelResponse;
import com.garvarel.api.base.ApiRequest2;

import java.util.Map;

/**
 * collect delete request definition
 */
public class CollectDelRequest extends ApiRequest2{

    /**
     * Sent under the key collectId. Until setCollectId runs, it is null and is sent as an empty
     * string.
     */
    private Long collectId;


    public CollectDelRequest(final String aRestUrlRoot)
    {
        super(aRestUrlRoot);
    }

    public void setCollectId(final Long aCollectId)
    {
        collectId = aCollectId;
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
     * The single key is always present. For example, collectId 12 gives valueToString(12), and an
     * unset id gives an empty string.
     */
    @Override
    public Map<String, String> getParams()
    {
        if (collectId != null)
        {
            setParam("collectId", valueToString(collectId));
        } else {
            setParam("collectId", "");
        }

        return params;
    }

    @Override
    public Map<String, String> getPathParams()
    {
        return pathParams;
    }

    @Override
    public Class<CollectDelResponse> getResponseClazz()
    {
        return CollectDelResponse.class;
    }

    @Override
    public String getRestUrl()
    {
        return "https://api.service.example/v1/collect/del";
    }

}
