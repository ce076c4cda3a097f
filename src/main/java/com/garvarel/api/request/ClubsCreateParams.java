package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.ClubsCreateResponse;

import java.util.Map;

public class ClubsCreateParams extends ApiRequest2{
    //param
    private String clubName;
    private String imgPath;
    private Float lng;
    private Float lat;
    private String clubDesc;
    private String announcement;
    private Long interestId;
    private String noticeImg;

    public ClubsCreateParams(String token) {
        super(token);
    }

    public void setLng(Float lng) {
        this.lng = lng;
    }

    public void setInterestId(Long interestId) {
        this.interestId = interestId;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public void setLat(Float lat) {
        this.lat = lat;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setClubDesc(String clubDesc) {
        this.clubDesc = clubDesc;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public void setNoticeImg(String noticeImg) {
        this.noticeImg = noticeImg;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public int getMethod() {
        return Method.POST;
    }

    public Map<String, String> getParams() {
        if (null != clubName) {
            setParam("clubName", valueToString(clubName));
        } else {
         setParam("clubName", "");
        }
        if (null != imgPath) {
            setParam("imgPath", valueToString(imgPath));
        } else {
         setParam("imgPath", "");
        }
        if (null != lng) {
            setParam("lng", valueToString(lng));
        } else {
         setParam("lng", "");
        }
        if (null != lat) {
            setParam("lat", valueToString(lat));
        } else {
         setParam("lat", "");
        }
        if (null != clubDesc) {
            setParam("clubDesc", valueToString(clubDesc));
        } else {
         setParam("clubDesc", "");
        }
        if (null != announcement) {
            setParam("announcement", valueToString(announcement));
        } else {
         setParam("announcement", "");
        }
        if (null != interestId) {
            setParam("interestId", valueToString(interestId));
        } else {
         setParam("interestId", "");
        }
        if (null != noticeImg) {
            setParam("noticeImg", valueToString(noticeImg));
        } else {
         setParam("noticeImg", "");
        }

        return params;
    }

    public Map<String, String> getPathParams() {
        return pathParams;
    }

    public Class<ClubsCreateResponse> getResponseClazz() {
        return ClubsCreateResponse.class;
    }

    public String getRestUrl() {
        return "http://api.clubapp.example/v1/clubs/create";
    }
}
