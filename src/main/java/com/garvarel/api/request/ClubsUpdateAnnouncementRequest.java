/*
 * Builds the POST form for the clubs update announcement endpoint from six optional fields: a club
 * id, an interest id, announcement text, a notice image string, and two Boolean flags. Setters
 * only store values. getParams converts all six into the inherited params map in a fixed order,
 * and every key is present even when its field is null.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.response.ClubsUpdateAnnouncementResponse;
import com.garvarel.api.base.ApiRequest2;

import java.util.Map;

/**
 *  /v1/clubs/update_announcement request
 */
public class ClubsUpdateAnnouncementRequest extends ApiRequest2 {

    private Long clubId;

    private Long interestId;

    private String announcement;

    private String noticeImg;

    /**
     * A Boolean, not a boolean, so three states reach the server: the text of true, the text of
     * false, or an empty string when never set.
     */
    private Boolean isCleanCement;

    /**
     * Uses the same three-state rule as isCleanCement, sent under isCleanNoticeImg.
     */
    private Boolean isCleanNoticeImg;


    public ClubsUpdateAnnouncementRequest(final String aRestUrlRoot)
    {
        super(aRestUrlRoot);
    }

    public void setClubId(final Long aClubId)
    {
        clubId = aClubId;
    }

    public void setIsCleanCement(final Boolean aClean)
    {
        isCleanCement = aClean;
    }

    public void setAnnouncement(final String aAnnouncement)
    {
        announcement = aAnnouncement;
    }

    public void setIsCleanNoticeImg(final Boolean aClean) {isCleanNoticeImg = aClean;}

    public void setInterestId(final Long aInterestId){interestId = aInterestId;}

    public void setNoticeImg(final String aNoticeImg){noticeImg = aNoticeImg;}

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
     * Keys are written in the order cid, announcement, isCleanCement, interestId, noticeImg,
     * isCleanNoticeImg. For example, setting only announcement "hi" and isCleanNoticeImg true
     * yields valueToString of each for those two keys and empty strings for the other four.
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
        // The String is still passed through valueToString, like the numeric fields.
        if (announcement != null)
        {
            setParam("announcement", valueToString(announcement));
        } else {
            setParam("announcement", "");
        }
        if (isCleanCement != null)
        {
            setParam("isCleanCement", valueToString(isCleanCement));
        } else {
            setParam("isCleanCement", "");
        }
        if (interestId != null)
        {
            setParam("interestId", valueToString(interestId));
        } else {
            setParam("interestId", "");
        }
        if (noticeImg != null)
        {
            setParam("noticeImg", valueToString(noticeImg));
        } else {
            setParam("noticeImg", "");
        }
        if (isCleanNoticeImg != null)
        {
            setParam("isCleanNoticeImg", valueToString(isCleanNoticeImg));
        } else {
            setParam("isCleanNoticeImg", "");
        }

        return params;
    }

    @Override
    public Map<String, String> getPathParams()
    {
        return pathParams;
    }

    @Override
    public Class<ClubsUpdateAnnouncementResponse> getResponseClazz()
    {
        return ClubsUpdateAnnouncementResponse.class;
    }

    @Override
    public String getRestUrl()
    {
        return "https://api.service.example/v1/clubs/update_announcement";
    }

}
