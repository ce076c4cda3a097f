/*
 * Describes a POST call to the nearby_users create endpoint that carries a pair of Double
 * coordinates. getParams puts lng and lat into the inherited params map as strings. Headers and
 * path parameters are passed through unchanged, and getResponseClazz names
 * LbsNearbyUsersCreateResponse.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.LbsNearbyUsersCreateResponse;

import java.util.Map;

public class NearbyUsersCreateRequest extends ApiRequest2 {
    private Double  lng;
    private Double  lat;
    
    public NearbyUsersCreateRequest(String TAG) {
    	super(TAG);
    }

    public void setLng(Double lng) {
    	this.lng = lng;
    }

    public void setLat(Double lat) {
    	this.lat = lat;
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
     * Both keys are always written. A null coordinate becomes an empty string, so setting only lng
     * to 121.5 still yields a "lat" entry with no value.
     */
    @Override
    public Map<String, String> getParams() {
      	if (lng != null) {
            setParam("lng", valueToString(lng));
        } else {
        	setParam("lng", "");
        }

      	if (lat != null) {
            setParam("lat", valueToString(lat));
        } else {
        	setParam("lat", "");
        }

        return params;
    }
    
    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }
    
    @Override
    public Class<LbsNearbyUsersCreateResponse> getResponseClazz() {
        return LbsNearbyUsersCreateResponse.class;
    }
    
    @Override
    public String getRestUrl() {
        return "https://api.service.example/v1/lbs/nearby_users/create";
    }
    
}
