/*
 * Describes a POST call to the nearby_users destroy endpoint that has no fields of its own.
 * Headers, params and path parameters are all returned exactly as ApiRequest2 holds them, and
 * getResponseClazz names LbsNearbyUsersDestroyResponse.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.LbsNearbyUsersDestroyResponse;

import java.util.Map;

public class NearbyUsersDestroyRequest extends ApiRequest2 {
    
    public NearbyUsersDestroyRequest(String TAG) {
    	super(TAG);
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
     * Nothing is added here, so the body consists only of what the inherited params map already
     * holds.
     */
    @Override
    public Map<String, String> getParams() {
        return params;
    }
    
    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }
    
    @Override
    public Class<LbsNearbyUsersDestroyResponse> getResponseClazz() {
        return LbsNearbyUsersDestroyResponse.class;
    }
    
    @Override
    public String getRestUrl() {
        return "https://api.service.example/v1/lbs/nearby_users/destroy";
    }
    
}
