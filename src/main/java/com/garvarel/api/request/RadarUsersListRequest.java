/*
 * Describes a GET call to the radar_users list endpoint. Its two Double coordinates are written by
 * getPathParams under keys that match the {lng} and {lat} placeholders in the URL template. Body
 * params, headers and the response class are handled as in the other GET requests here.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.LbsRadarUsersListResponse;

import java.util.Map;

public class RadarUsersListRequest extends ApiRequest2 {
    private Double  lng;
    private Double  lat;
    
    public RadarUsersListRequest(String TAG) {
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
        return Method.GET;
    }
    
    @Override
    public Map<String, String> getParams() {
        return params;
    }
    
    /**
     * Both keys are always written. For example, with lat left null, the "lat" key is set to an
     * empty string, and the lng value is converted by valueToString.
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

        return pathParams;
    }
    
    @Override
    public Class<LbsRadarUsersListResponse> getResponseClazz() {
        return LbsRadarUsersListResponse.class;
    }
    
    /**
     * The placeholder names have to match the two keys used in getPathParams.
     */
    @Override
    public String getRestUrl() {
        return "https://api.service.example/v1/lbs/radar_users/list?lng={lng}&lat={lat}&";
    }
    
}
