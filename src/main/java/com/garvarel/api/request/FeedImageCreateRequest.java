/*
 * Builds the POST call that creates an image feed post. Nine optional fields, each set through a
 * setter, are written by getParams as string request parameters for the fixed URL, and the reply
 * type is FeedImageCreateResponse. It shares the keys belongId, feedContent, lng, lat, phoneType,
 * source, isBelongClub and notifyRoleIds with FeedCardCreateRequest, with images in place of the
 * card-specific fields.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.response.FeedImageCreateResponse;

import com.garvarel.api.base.ApiRequest2;

import java.util.Map;

public class FeedImageCreateRequest extends ApiRequest2
{
    /**
     * images is a single String passed to valueToString as it is; this class does no joining of
     * several images.
     */
    private String images;

    private Long belongId;

    private String feedContent;

    private Float lng;

    private Float lat;

    private String phoneType;

    private String source;

    /**
     * A Boolean with three states; null goes out as an empty string, not as false.
     */
    private Boolean isBelongClub;

    private String notifyRoleIds;

    public FeedImageCreateRequest(String url)
    {
        super(url);
    }

    public void setIsBelongClub(Boolean in) {
        isBelongClub = in;
    }

    public void setLng(Float in) {
        lng = in;
    }

    public void setBelongId(Long in) {
        belongId = in;
    }

    public void setImages(String in) {
        images = in;
    }

    public void setLat(Float in) {
        lat = in;
    }

    public void setFeedContent(String in) {
        feedContent = in;
    }

    public void setPhoneType(String in) {
        phoneType = in;
    }

    public void setSource(String in) {
        source = in;
    }

    public void setNotifyRoleIds(String in) {
        notifyRoleIds = in;
    }

    
    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }

    /**
     * Writes the nine keys in field order each time it runs and sends an empty string for any null
     * field. For example, with images and feedContent set and no location, lng and lat are sent as
     * empty strings.
     */
    @Override
    public Map<String, String> getParams() {
        if (images != null) {
            setParam("images", valueToString(this.images));
        } else {
            setParam("images", "");
        }

        if (belongId != null) {
            setParam("belongId", valueToString(this.belongId));
        } else {
            setParam("belongId", "");
        }

        if (feedContent != null) {
            setParam("feedContent", valueToString(this.feedContent));
        } else {
            setParam("feedContent", "");
        }

        if (lng != null) {
            setParam("lng", valueToString(this.lng));
        } else {
            setParam("lng", "");
        }

        if (lat != null) {
            setParam("lat", valueToString(this.lat));
        } else {
            setParam("lat", "");
        }

        if (phoneType != null) {
            setParam("phoneType", valueToString(this.phoneType));
        } else {
            setParam("phoneType", "");
        }

        if (source != null) {
            setParam("source", valueToString(this.source));
        } else {
            setParam("source", "");
        }

        if (isBelongClub != null) {
            setParam("isBelongClub", valueToString(this.isBelongClub));
        } else {
            setParam("isBelongClub", "");
        }

        if (notifyRoleIds != null) {
            setParam("notifyRoleIds", valueToString(this.notifyRoleIds));
        } else {
            setParam("notifyRoleIds", "");
        }

        return this.params;

    }

    /**
     * Returns the inherited path-param map without adding entries, since this URL has no
     * placeholders.
     */
    @Override
    public Map<String, String> getPathParams() {
        return this.pathParams;
    }

    @Override
    public Class<FeedImageCreateResponse> getResponseClazz() {
        return FeedImageCreateResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "https://api.social-app.example/v1/feed_image/create";
    }


}
