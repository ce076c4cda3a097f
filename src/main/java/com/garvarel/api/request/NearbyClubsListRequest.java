/*
 * Describes a GET call to the nearby_clubs list endpoint. Its query values are not put in the body
 * params. Instead, getPathParams writes them under keys that match the {lng}, {lat}, {interestId},
 * {pageNo} and {pageSize} placeholders in the URL template. Coordinates are Doubles, interestId is
 * a Long, and the paging values are Integers. getParams returns the inherited params map without
 * adding anything, and getResponseClazz names LbsNearbyClubsListResponse.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.LbsNearbyClubsListResponse;

import java.util.Map;

public class NearbyClubsListRequest extends ApiRequest2 {
    private Double  lng;
    private Integer  pageNo;
    private Long  interestId;
    private Double  lat;
    private Integer  pageSize;
    
    public NearbyClubsListRequest(String TAG) {
    	super(TAG);
    }

    public void setLng(Double lng) {
    	this.lng = lng;
    }

    public void setPageNo(Integer pageNo) {
    	this.pageNo = pageNo;
    }

    public void setInterestId(Long interestId) {
    	this.interestId = interestId;
    }

    public void setLat(Double lat) {
    	this.lat = lat;
    }

    public void setPageSize(Integer pageSize) {
    	this.pageSize = pageSize;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }
    
    @Override
    public int getMethod() {
        return Method.GET;
    }
    
    /**
     * No body params are added, because every value travels through the path parameters.
     */
    @Override
    public Map<String, String> getParams() {
        return params;
    }
    
    /**
     * Fills one path parameter for each placeholder in getRestUrl. Every key is written, with an
     * empty string for a null field. Example: with lng set to 121.5, lat set to 31.2, pageNo set
     * to 1 and the rest null, "interestId" and "pageSize" get empty strings.
     */
    @Override
    public Map<String, String> getPathParams() {
      	if (lng != null) {
            setPathParams("lng", valueToString(lng));
        } else {
        	setPathParams("lng", "");
        }

      	if (lat != null) {
            setPathParams("lat", valueToString(lat));
        } else {
        	setPathParams("lat", "");
        }

      	if (interestId != null) {
            setPathParams("interestId", valueToString(interestId));
        } else {
        	setPathParams("interestId", "");
        }

      	if (pageNo != null) {
            setPathParams("pageNo", valueToString(pageNo));
        } else {
        	setPathParams("pageNo", "");
        }

      	if (pageSize != null) {
            setPathParams("pageSize", valueToString(pageSize));
        } else {
        	setPathParams("pageSize", "");
        }

        return pathParams;
    }
    
    @Override
    public Class<LbsNearbyClubsListResponse> getResponseClazz() {
        return LbsNearbyClubsListResponse.class;
    }
    
    /**
     * The placeholder names here have to match the keys written in getPathParams exactly. Renaming
     * one side alone would leave that placeholder unmatched.
     */
    @Override
    public String getRestUrl() {
        return "https://api.service.example/v1/lbs/nearby_clubs/list?lng={lng}&lat={lat}&interestId={interestId}&pageNo={pageNo}&pageSize={pageSize}&";
    }
    
}
