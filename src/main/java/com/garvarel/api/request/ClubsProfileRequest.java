/*
 * Builds the POST form for the clubs profile endpoint. A club id and an interest id are stored
 * through setters, and getParams writes them into the inherited params map as cid and interestId.
 * The headers and path-parameter maps come back exactly as ApiRequest2 holds them.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.response.ClubsProfileResponse;
import com.garvarel.api.base.ApiRequest2;

import java.util.Map;

public class ClubsProfileRequest extends ApiRequest2{

    /**
     * Sent under the key cid; null is sent as an empty string.
     */
    private Long clubId;

    private Long interestId;


    public ClubsProfileRequest(final String aRestUrlRoot)
    {
        super(aRestUrlRoot);
    }

    public void setClubId(final Long aClubId)
    {
        clubId = aClubId;
    }

    public void setInterestId(final Long aInterestId)
    {
        interestId = aInterestId;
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
     * Both keys are set on every call. For example, clubId null and interestId 3 give cid empty
     * and interestId from valueToString(3). The returned map is the inherited params field.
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
        if (interestId != null)
        {
            setParam("interestId", valueToString(interestId));
        } else {
            setParam("interestId", "");
        }

        return params;
    }

    @Override
    public Map<String, String> getPathParams()
    {
        return pathParams;
    }

    @Override
    public Class<ClubsProfileResponse> getResponseClazz()
    {
        return ClubsProfileResponse.class;
    }

    @Override
    public String getRestUrl()
    {
        return "https://api.service.example/v1/clubs/profile";
    }

}
