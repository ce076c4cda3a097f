/*
 * Builds the POST form for the clubs type get endpoint, whose only input is a club id sent as cid.
 * getParams reads the field when called, and the other overrides return fixed values or the
 * inherited maps.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.response.ClubsTypeGetResponse;
import com.garvarel.api.base.ApiRequest2;

import java.util.Map;

public class ClubsTypeGetRequest
    extends ApiRequest2
{

    /**
     * Stays null until setClubId is called; null goes out as an empty cid.
     */
    private Long clubId;

    public ClubsTypeGetRequest(final String aRestUrl)
    {
        super(aRestUrl);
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

    @Override
    public Map<String, String> getParams()
    {
        // The cid key is present on every call, holding either valueToString of the id or an empty
        // string.
        if (clubId != null)
        {
            setParam("cid", valueToString(clubId));
        } else {
            setParam("cid", "");
        }

        return params;
    }

    @Override
    public Map<String, String> getPathParams()
    {
        return pathParams;
    }

    @Override
    public Class<ClubsTypeGetResponse> getResponseClazz()
    {
        return ClubsTypeGetResponse.class;
    }

    @Override
    public String getRestUrl()
    {
        return "https://api.service.example/v1/clubs/type/get";
    }

}
