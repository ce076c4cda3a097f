/*
 * Builds the POST form for the clubs update location endpoint from a club id, a longitude and
 * latitude pair held as Float, and a location string. The setters store values independently, and
 * getParams writes all four into the inherited params map, turning any null into an empty string.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.response.ClubsUpdateLocationResponse;
import com.garvarel.api.base.ApiRequest2;

import java.util.Map;

/**
 *  /v1/clubs/update_location request
 */
public class ClubsUpdateLocationRequest extends ApiRequest2{

    private Long clubId;

    /**
     * A Float, so its text form comes from valueToString of a single-precision value.
     */
    private Float lng;

    private Float lat;

    /**
     * Sent under the shorter key loc, not location.
     */
    private String location;


    public ClubsUpdateLocationRequest(final String aRestUrlRoot)
    {
        super(aRestUrlRoot);
    }

    public void setLng(final Float aLng){lng = aLng;}

    public void setClubId(final Long aClubId)
    {
        clubId = aClubId;
    }

    public void setLat(final Float aLat)
    {
        lat = aLat;
    }

    public void setLocation(final String aLocation)
    {
        location = aLocation;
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
     * The key order is cid, lng, lat, loc. Setting lat without lng still sends lng as an empty
     * string, because no check pairs the two coordinates.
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
        if (lng != null)
        {
            setParam("lng", valueToString(lng));
        } else {
            setParam("lng", "");
        }
        if (lat != null)
        {
            setParam("lat", valueToString(lat));
        } else {
            setParam("lat", "");
        }
        // The field name and the form key differ here, so renaming either one needs care.
        if (location != null)
        {
            setParam("loc", valueToString(location));
        } else {
            setParam("loc", "");
        }

        return params;
    }

    @Override
    public Map<String, String> getPathParams()
    {
        return pathParams;
    }

    @Override
    public Class<ClubsUpdateLocationResponse> getResponseClazz()
    {
        return ClubsUpdateLocationResponse.class;
    }

    @Override
    public String getRestUrl()
    {
        return "https://api.service.example/v1/clubs/update_location";
    }

}
