/*
 * Builds the POST form for the clubs notice get endpoint from two optional Long fields, a club id
 * and a notice time. The values stay in private fields until getParams copies them into the
 * inherited params map under cid and noticeTime, so the setters must run before that call.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.response.ClubsNoticeGetResponse;
import com.garvarel.api.base.ApiRequest2;

import java.util.Map;

public class ClubsNoticeGetRequest
    extends ApiRequest2 {

    private Long clubId;

    /**
     * Sent under noticeTime as valueToString of the Long, or as an empty string when null.
     */
    private Long noticeTime;

    public ClubsNoticeGetRequest(final String aRestUrlRoot)
    {
        super(aRestUrlRoot);
    }

    public void setClubId(final Long aClubId)
    {
        clubId = aClubId;
    }

    public void setNoticeTime(final Long aNoticeTime)
    {
        noticeTime = aNoticeTime;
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
        // Each key is written whether or not its field is set. For example, only clubId 7 set
        // yields cid from valueToString(7) and an empty noticeTime.
        if (clubId != null)
        {
            setParam("cid", valueToString(clubId));
        } else {
            setParam("cid", "");
        }
        if (noticeTime != null)
        {
            setParam("noticeTime", valueToString(noticeTime));
        } else {
            setParam("noticeTime", "");
        }

        return params;
    }

    @Override
    public Map<String, String> getPathParams()
    {
        return pathParams;
    }

    @Override
    public Class<ClubsNoticeGetResponse> getResponseClazz()
    {
        return ClubsNoticeGetResponse.class;
    }

    @Override
    public String getRestUrl()
    {
        return "https://api.service.example/v1/clubs/notice/get";
    }

}
