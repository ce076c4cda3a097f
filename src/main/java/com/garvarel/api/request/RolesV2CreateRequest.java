/*
 * Describes a POST to the rolesV2 create endpoint that sends eight role creation values as form
 * fields. Setters store boxed values, getParams copies each under its own key into the inherited
 * params map in a fixed order, and an unset field is sent as an empty string rather than left out.
 * No URL template values are used and the reply is typed as RolesV2CreateResponse.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.RolesV2CreateResponse;

import java.util.Map;

public class RolesV2CreateRequest extends ApiRequest2 {

    /**
     * interestIds is a single string passed through as set; this class does no joining of several
     * ids.
     */
    private String interestIds;
    private String nickname;
    private String imgPath;
    private Integer sex;
    private Long uid;
    private String inviteCode;
    private String deviceInfo;
    private Long targetRid;


    public RolesV2CreateRequest(String secretKey) {
        super(secretKey);
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }
    
    public void setUid(Long uid) {
        this.uid = uid;
    }
    
    public void setInterestIds(String interestIds) {
        this.interestIds = interestIds;
    }
    
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
    
    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
    
    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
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
        if(null != interestIds) {
            setParam("interestIds", valueToString(interestIds));
        } else {
            setParam("interestIds", "");
        }
        if(null != nickname) {
            setParam("nickname", valueToString(nickname));
        } else {
            setParam("nickname", "");
        }
        if(null != imgPath) {
            setParam("imgPath", valueToString(imgPath));
        } else {
            setParam("imgPath", "");
        }
        if(null != sex) {
            setParam("sex", valueToString(sex));
        } else {
            setParam("sex", "");
        }
        if(null != uid) {
            setParam("uid", valueToString(uid));
        } else {
            setParam("uid", "");
        }
        if(null != inviteCode) {
            setParam("inviteCode", valueToString(inviteCode));
        } else {
            setParam("inviteCode", "");
        }
        if(null != deviceInfo) {
            setParam("deviceInfo", valueToString(deviceInfo));
        } else {
            setParam("deviceInfo", "");
        }
        if(null != targetRid) {
            setParam("targetRid", valueToString(targetRid));
        } else {
            setParam("targetRid", "");
        }
        
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<RolesV2CreateResponse> getResponseClazz() {
        return RolesV2CreateResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.service.example/v1/rolesV2/create";
    }


}
