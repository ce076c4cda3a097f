/*
 * Builds the POST form for the clubs update type endpoint from a club id and an Integer intoType.
 * The setters may be called in either order, because getParams reads both fields only when it runs
 * and writes cid and intoType into the inherited params map.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.response.ClubsUpdateTypeResponse;
import com.garvarel.api.base.ApiRequest2;

import java.util.Map;

/**
 *  /v1/clubs/update_type request
 */
public class ClubsUpdateTypeRequest
        extends ApiRequest2{

    private Long clubId;

    /**
     * An Integer, so leaving it unset sends an empty string rather than 0. Its allowed values are
     * not checked here.
     */
    private Integer intoType;


    public ClubsUpdateTypeRequest(final String aRestUrlRoot)
    {
        super(aRestUrlRoot);
    }

    public void setIntoType(final Integer aType)
    {
        intoType = aType;
    }

    public void setClubId(final Long aClubId)
    {
        clubId = aClubId;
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
     * Both keys are written on every call. For example, intoType 2 alone gives intoType from
     * valueToString(2) and an empty cid.
     */
    @Override
    public Map<String, String> getParams()
    {
        if (clubId != null)
        {
            setParam("cid", valueToString(clubId));
        } else {
            setParam("cid", "");
        }
        if (intoType != null)
        {
            setParam("intoType", valueToString(intoType));
        } else {
            setParam("intoType", "");
        }

        return params;
    }

    @Override
    public Map<String, String> getPathParams()
    {
        return pathParams;
    }

    @Override
    public Class<ClubsUpdateTypeResponse> getResponseClazz()
    {
        return ClubsUpdateTypeResponse.class;
    }

    @Override
    public String getRestUrl()
    {
        return "https://api.service.example/v1/clubs/update_type";
    }

}
