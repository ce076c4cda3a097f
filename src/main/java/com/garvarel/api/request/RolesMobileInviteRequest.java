/*
 * Describes a POST to the roles mobile_invite endpoint that sends a mobiles string and an
 * invitePower number as form values; the reply is typed as RolesMobileInviteResponse.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.RolesMobileInviteResponse;

import java.util.Map;

public class RolesMobileInviteRequest extends ApiRequest2 {

    /**
     * Mobiles go out as one string exactly as set; this class does no splitting or joining of it.
     */
    private String mobiles;
    private Integer invitePower;


    public RolesMobileInviteRequest(String secretKey) {
        super(secretKey);
    }

    public void setInvitePower(Integer invitePower) {
        this.invitePower = invitePower;
    }
    
    public void setMobiles(String mobiles) {
        this.mobiles = mobiles;
    }
    
    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }

    @Override
    public Map<String, String> getParams() {
        if(null != mobiles) {
            setParam("mobiles", valueToString(mobiles));
        } else {
            setParam("mobiles", "");
        }
        if(null != invitePower) {
            setParam("invitePower", valueToString(invitePower));
        } else {
            setParam("invitePower", "");
        }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<RolesMobileInviteResponse> getResponseClazz() {
        return RolesMobileInviteResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.service.example/v1/roles/mobile_invite";
    }


}
