/*
 * Builds the POST form for the collect add endpoint from four optional fields: an Integer type, a
 * creator id, a uniqKey string and a content string. getParams copies them into the inherited
 * params map at call time, writing every key and using an empty string for any null.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.response.CollectAddResponse;
import com.garvarel.api.base.ApiRequest2;

import java.util.Map;

/**
 * collect add request definition
 */
public class CollectAddRequest extends ApiRequest2{

    /**
     * An Integer, so an unset value is sent as an empty string, which differs from 0.
     */
    private Integer type;

    private Long collectCreatorId;

    /**
     * Sent as is under uniqKey; this class does not check it for uniqueness.
     */
    private String uniqKey;

    private String collectContent;



    public CollectAddRequest(final String aRestUrlRoot)
    {
        super(aRestUrlRoot);
    }

    public void setType(final Integer aType)
    {
        type = aType;
    }

    public void setCollectCreatorId(final Long aCreatorId)
    {
        collectCreatorId = aCreatorId;
    }

    public void setUniqKey(final String aKey)
    {
        uniqKey = aKey;
    }

    public void setCollectContent(final String aContent)
    {
        collectContent = aContent;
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
     * Keys are written in the order type, uniqKey, collectCreatorId, collectContent, which differs
     * from the field order. For example, type 1 with content "c" gives those two through
     * valueToString and empty strings for uniqKey and collectCreatorId.
     */
    @Override
    public Map<String, String> getParams()
    {
        if (type != null)
        {
            setParam("type", valueToString(type));
        } else {
            setParam("type", "");
        }
        if (uniqKey != null)
        {
            setParam("uniqKey", valueToString(uniqKey));
        } else {
            setParam("uniqKey", "");
        }
        if (collectCreatorId != null)
        {
            setParam("collectCreatorId", valueToString(collectCreatorId));
        } else {
            setParam("collectCreatorId", "");
        }
        if (collectContent != null)
        {
            setParam("collectContent", valueToString(collectContent));
        } else {
            setParam("collectContent", "");
        }

        return params;
    }

    @Override
    public Map<String, String> getPathParams()
    {
        return pathParams;
    }

    @Override
    public Class<CollectAddResponse> getResponseClazz()
    {
        return CollectAddResponse.class;
    }

    @Override
    public String getRestUrl()
    {
        return "https://api.service.example/v1/collect/add";
    }

}
