/*
 * Builds the POST form for the clubs update description endpoint from a club id, a description
 * string and a Boolean flag. getParams reads the three fields at call time and writes cid,
 * clubDesc and isCleanClubDesc into the inherited params map, using an empty string for any null.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.response.ClubsUpdateDescResponse;
import com.garvarel.api.base.ApiRequest2;

import java.util.Map;

/**
 *  /v1/clubs/update_desc request
 */
public class ClubsUpdateDescRequest
    extends ApiRequest2
{

    private Long clubId;

    private String clubDesc;

    /**
     * Nullable, so leaving it unset sends an empty string rather than false.
     */
    private Boolean isCleanClubDesc;

    public ClubsUpdateDescRequest(final String aRestUrlRoot)
    {
        super(aRestUrlRoot);
    }

    public void setClubId(final Long aClubId)
    {
        clubId = aClubId;
    }

    public void setIsCleanClubDesc(final Boolean aClean)
    {
        isCleanClubDesc = aClean;
    }

    public void setClubDesc(final String aClubDesc)
    {
        clubDesc = aClubDesc;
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
     * All three keys are written on every call. For example, clubId 5 and clubDesc "x" with no
     * flag give valueToString of each plus an empty isCleanClubDesc. A setter called after this
     * call needs another call to reach the map.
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
        if (clubDesc != null)
        {
            setParam("clubDesc", valueToString(clubDesc));
        } else {
            setParam("clubDesc", "");
        }
        if (isCleanClubDesc != null)
        {
            setParam("isCleanClubDesc", valueToString(isCleanClubDesc));
        } else {
            setParam("isCleanClubDesc", "");
        }

        return params;
    }

    @Override
    public Map<String, String> getPathParams()
    {
        return pathParams;
    }

    @Override
    public Class<ClubsUpdateDescResponse> getResponseClazz()
    {
        return ClubsUpdateDescResponse.class;
    }

    @Override
    public String getRestUrl()
    {
        return "https://api.service.example/v1/clubs/update_desc";
    }

}
