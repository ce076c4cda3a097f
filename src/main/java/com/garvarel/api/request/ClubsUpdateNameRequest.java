/*
 * Builds the POST form for the clubs update name endpoint from a club id and a new name. Values
 * are read from the fields only when getParams runs, and they are written to the inherited params
 * map as cid and clubName.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.response.ClubsUpdateNameResponse;
import com.garvarel.api.base.ApiRequest2;

import java.util.Map;

/**
 *  /v1/clubs/update_name request
 */
public class ClubsUpdateNameRequest extends ApiRequest2{

    private Long clubId;

    /**
     * Sent under clubName. A null value and an empty name both reach the form as an empty string.
     */
    private String clubName;


    public ClubsUpdateNameRequest(final String aRestUrlRoot)
    {
        super(aRestUrlRoot);
    }

    public void setClubId(final Long aClubId)
    {
        clubId = aClubId;
    }

    public void setClubName(final String aName)
    {
        clubName = aName;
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
     * Each call writes both keys. For example, clubName "A" with clubId 9 gives valueToString("A")
     * and valueToString(9). The inherited params map is then returned.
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
        if (clubName != null)
        {
            setParam("clubName", valueToString(clubName));
        } else {
            setParam("clubName", "");
        }

        return params;
    }

    @Override
    public Map<String, String> getPathParams()
    {
        return pathParams;
    }

    @Override
    public Class<ClubsUpdateNameResponse> getResponseClazz()
    {
        return ClubsUpdateNameResponse.class;
    }

    @Override
    public String getRestUrl()
    {
        return "https://api.service.example/v1/clubs/update_name";
    }

}
