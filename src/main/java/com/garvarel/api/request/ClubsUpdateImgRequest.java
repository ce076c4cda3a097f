/*
 * Builds the POST form for the clubs update image endpoint from a club id and an image path
 * string. The setters store the values, and getParams writes them into the inherited params map as
 * cid and imgPath.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.response.ClubsUpdateImgResponse;
import com.garvarel.api.base.ApiRequest2;

import java.util.Map;

/**
 *  /v1/clubs/update_img request
 */
public class ClubsUpdateImgRequest extends ApiRequest2 {

    private Long clubId;

    /**
     * Whatever string the caller sets is sent as is through valueToString; the request does no
     * checking or loading of the path.
     */
    private String imgPath;


    public ClubsUpdateImgRequest(final String aRestUrlRoot)
    {
        super(aRestUrlRoot);
    }

    public void setClubId(final Long aClubId)
    {
        clubId = aClubId;
    }

    public void setImgPath(final String aPath)
    {
        imgPath = aPath;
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
     * Both keys are written every time. For example, imgPath "a.png" with no club id gives imgPath
     * from valueToString("a.png") and an empty cid.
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
        if (imgPath != null)
        {
            setParam("imgPath", valueToString(imgPath));
        } else {
            setParam("imgPath", "");
        }

        return params;
    }

    @Override
    public Map<String, String> getPathParams()
    {
        return pathParams;
    }

    @Override
    public Class<ClubsUpdateImgResponse> getResponseClazz()
    {
        return ClubsUpdateImgResponse.class;
    }

    @Override
    public String getRestUrl()
    {
        return "https://api.service.example/v1/clubs/update_img";
    }

}
