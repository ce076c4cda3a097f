/*
 * Builds the POST call that creates a feed card. Fourteen optional fields, set through setters
 * spread across the class, are written by getParams as string request parameters, and the fixed
 * URL has no placeholders. The reply type is FeedCardCreateResponse, and getPathParams returns the
 * inherited map unchanged.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.response.FeedCardCreateResponse;

import com.garvarel.api.base.ApiRequest2;

import java.util.Map;

public class FeedCardCreateRequest extends ApiRequest2
{
    private Integer type;

    private String title;

    private String image;

    private String click;

    private String descr;

    /**
     * This is the card's own url, sent under the key url. It is separate from the constructor's
     * url argument, which goes to the superclass, and from the endpoint returned by getRestUrl.
     */
    private String url;

    private Long belongId;

    private String feedContent;

    /**
     * lng and lat are handled independently, so one can carry a value while the other is sent as
     * an empty string.
     */
    private Float lng;

    private Float lat;

    private String phoneType;

    private String source;

    /**
     * A Boolean with three states: true and false go through valueToString, while null is sent as
     * an empty string rather than as false.
     */
    private Boolean isBelongClub;

    private String notifyRoleIds;

    /**
     * The url parameter shadows the field of the same name and is passed only to the superclass;
     * the card's url field is filled solely by setUrl.
     */
    public FeedCardCreateRequest(String url)
    {
        super(url);
    }

    public void setIsBelongClub(Boolean in) {
        isBelongClub = in;
    }

    public void setLng(Float in) {
        lng = in;
    }

    public void setType(Integer in) {
        type = in;
    }

    public void setBelongId(Long in) {
        belongId = in;
    }

    public void setTitle(String in) {
        title = in;
    }

    public void setLat(Float in) {
        lat = in;
    }

    public void setImage(String in) {
        image = in;
    }

    public void setClick(String in) {
        click = in;
    }

    public void setDescr(String in) {
        descr = in;
    }

    public void setUrl(String in) {
        url = in;
    }

    public void setFeedContent(String in) {
        feedContent = in;
    }

    public void setPhoneType(String in) {
        phoneType = in;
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
     * Writes all fourteen keys in a fixed order on every call and turns any null field into an
     * empty string instead of leaving the key out. For example, a card with only title set still
     * sends type, image, lng, lat, isBelongClub and the rest as empty strings. Integer, Long,
     * Float and Boolean fields all go through valueToString, just like the strings.
     */
    @Override
    public Map<String, String> getParams() {
        if (type != null) {
            setParam("type", valueToString(this.type));
        } else {
            setParam("type", "");
        }

        if (title != null) {
            setParam("title", valueToString(this.title));
        } else {
            setParam("title", "");
        }

        if (image != null) {
            setParam("image", valueToString(this.image));
        } else {
            setParam("image", "");
        }

        if (click != null) {
            setParam("click", valueToString(this.click));
        } else {
            setParam("click", "");
        }

        if (descr != null) {
            setParam("descr", valueToString(this.descr));
        } else {
            setParam("descr", "");
        }

        if (url != null) {
            setParam("url", valueToString(this.url));
        } else {
            setParam("url", "");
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

    @Override
    public Map<String, String> getPathParams() {
        return this.pathParams;
    }

    @Override
    public Class<FeedCardCreateResponse> getResponseClazz() {
        return FeedCardCreateResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "https://api.social-app.example/v1/feed_card/create";
    }

    public void setSource(String in) {
        source = in;
    }

    /**
     * notifyRoleIds is a single String and is passed to valueToString as is; nothing here splits
     * or joins role ids.
     */
    public void setNotifyRoleIds(String in) {
        notifyRoleIds = in;
    }


}
