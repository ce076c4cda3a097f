/*
 * Builds the form for one POST call to the clubs members remove endpoint. Setters store a club id
 * and a removal id in private fields, and getParams copies them into the inherited params map
 * under the keys cid and removeRid. Headers and path parameters are the ApiRequest2 maps returned
 * unchanged, and getResponseClazz names the class a reply is read into.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.response.ClubsMembersRemoveResponse;
import com.garvarel.api.base.ApiRequest2;

import java.util.Map;

/**
 *  /v1/clubs/members/remove request
 */
public class ClubsMembersRemoveRequest
    extends ApiRequest2{

    /**
     * Sent under the key cid, not clubId.
     */
    private Long clubId;

    private Long removeRid;



    public ClubsMembersRemoveRequest(final String aRestUrlRoot)
    {
        super(aRestUrlRoot);
    }

    public void setClubId(final Long aClubId)
    {
        clubId = aClubId;
    }

    public void setRemoveRid(final Long aRemoveRid)
    {
        removeRid = aRemoveRid;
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
     * Fields are read only when this runs, so a setter called afterwards takes effect on the next
     * call.
     */
    @Override
    public Map<String, String> getParams()
    {
        // Both keys are always written. For example, clubId 42 with no removeRid gives cid as
        // valueToString(42) and removeRid as an empty string. A null field is never left out.
        if (clubId != null)
        {
            setParam("cid", valueToString(clubId));
        } else {
            setParam("cid", "");
        }
        if (removeRid != null)
        {
            setParam("removeRid", valueToString(removeRid));
        } else {
            setParam("removeRid", "");
        }

        return params;
    }

    @Override
    public Map<String, String> getPathParams()
    {
        return pathParams;
    }

    @Override
    public Class<ClubsMembersRemoveResponse> getResponseClazz()
    {
        return ClubsMembersRemoveResponse.class;
    }

    @Override
    public String getRestUrl()
    {
        return "https://api.service.example/v1/clubs/members/remove";
    }

}
