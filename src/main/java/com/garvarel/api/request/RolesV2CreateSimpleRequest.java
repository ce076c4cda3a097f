/*
 * Describes a POST to the rolesV2 create simple endpoint that sends seven role values as form
 * fields, among them a single numeric interestId and a rolePublic flag. Setters store boxed
 * values; getParams copies them into the inherited params map, writing an empty string for any
 * that are null, and the reply is typed as RolesV2CreateSimpleResponse. Unlike
 * RolesV2CreateRequest it takes one numeric interestId instead of an ids string.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.RolesV2CreateSimpleResponse;

import java.util.Map;

public class RolesV2CreateSimpleRequest extends ApiRequest2 {

    /**
     * Boxed so that null can mean unset; getParams sends such a field as an empty string, never as
     * 0 or false.
     */
    private Long interestId;
    private Long uid;
    private String nickname;
    private String imgPath;
    private Integer sex;
    private Boolean rolePublic;
    private String deviceInfo;
    

    public RolesV2CreateSimpleRequest(String secretKey) {
        super(secretKey);
    }

    public void setRolePublic(Boolean rolePublic) {
        this.rolePublic = rolePublic;
    }
    
    public void setSex(Integer sex) {
        this.sex = sex;
    }
    
    public void setInterestId(Long interestId) {
        this.interestId = interestId;
    }
    
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
    
    public void setUid(Long uid) {
        this.uid = uid;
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
        if(null != interestId) {
            setParam("interestId", valueToString(interestId));
        } else {
            setParam("interestId", "");
        }
        if(null != uid) {
            setParam("uid", valueToString(uid));
        } else {
            setParam("uid", "");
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
        if(null != rolePublic) {
            setParam("rolePublic", valueToString(rolePublic));
        } else {
            setParam("rolePublic", "");
        }
        if(null != deviceInfo) {
            setParam("deviceInfo", valueToString(deviceInfo));
        } else {
            setParam("deviceInfo", "");
        }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<RolesV2CreateSimpleResponse> getResponseClazz() {
        return RolesV2CreateSimpleResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.service.example/v1/rolesV2/create/simple";
    }


}
