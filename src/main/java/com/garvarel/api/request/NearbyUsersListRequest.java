/*
 * Describes a GET call to the nearby_users list endpoint. Its Double coordinates, Integer sex and
 * paging values are written by getPathParams under keys that match the {lng}, {lat}, {sex},
 * {pageNo} and {pageSize} placeholders in the URL template. getParams adds nothing to the
 * inherited params map, and getResponseClazz names LbsNearbyUsersListResponse.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.LbsNearbyUsersListResponse;

import java.util.Map;

public class NearbyUsersListRequest extends ApiRequest2 {
    private Double  lng;
    private Integer  sex;
    private Double  lat;
    private Integer  pageNo;
    private Integer  pageSize;
    
    public NearbyUsersListRequest(String TAG) {
    	super(TAG);
    }

    public void setLng(Double lng) {
    	this.lng = lng;
    }

    public void setSex(Integer sex) {
    	this.sex = sex;
    }

    public void setLat(Double lat) {
    	this.lat = lat;
    }

    public void setPageNo(Integer pageNo) {
    	this.pageNo = pageNo;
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
     * Writes all five keys on every call, with an empty string for a null field. Example: with lng
     * set to 121.5, lat set to 31.2, sex left null, pageNo set to 1 and pageSize set to 20, the
     * "sex" placeholder is given an empty string.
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

      	if (sex != null) {
            setPathParams("sex", valueToString(sex));
        } else {
        	setPathParams("sex", "");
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
    public Class<LbsNearbyUsersListResponse> getResponseClazz() {
        return LbsNearbyUsersListResponse.class;
    }
    
    /**
     * The placeholder names have to stay in step with the keys written in getPathParams.
     */
    @Override
    public String getRestUrl() {
        return "https://api.service.example/v1/lbs/nearby_users/list?lng={lng}&lat={lat}&sex={sex}&pageNo={pageNo}&pageSize={pageSize}&";
    }
    
}
