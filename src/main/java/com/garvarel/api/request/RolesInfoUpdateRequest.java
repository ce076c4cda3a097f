/*
 * Describes a POST to the roles info update endpoint carrying up to nine role attributes as form
 * values. Each setter only stores a boxed value; getParams later copies all nine into the
 * inherited params map in a fixed order, so a field left unset still goes out, as an empty string.
 * getPathParams adds nothing and the reply is typed as RolesInfoUpdateResponse.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.RolesInfoUpdateResponse;

import java.util.Map;

public class RolesInfoUpdateRequest extends ApiRequest2 {

    /**
     * Boxed types let null mean never set, which getParams turns into an empty string rather than
     * a default such as 0 or false.
     */
    private Long uid;
    private Long rid;
    private String nickname;
    private String signature;
    private String imgPath;
    private String backgroundImgPath;
    private Integer sex;
    private Boolean rolePublic;
    private Boolean isClearSignature;


    public RolesInfoUpdateRequest(String secretKey) {
        super(secretKey);
    }

    public void setRolePublic(Boolean rolePublic) {
        this.rolePublic = rolePublic;
    }
    
    public void setSex(Integer sex) {
        this.sex = sex;
    }
    
    public void setUid(Long uid) {
        this.uid = uid;
    }
    
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
    
    public void setIsClearSignature(Boolean isClearSignature) {
        this.isClearSignature = isClearSignature;
    }
    
    public void setRid(Long rid) {
        this.rid = rid;
    }
    
    public void setSignature(String signature) {
        this.signature = signature;
    }
    
    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
    
    public void setBackgroundImgPath(String backgroundImgPath) {
        this.backgroundImgPath = backgroundImgPath;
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
        if(null != uid) {
            setParam("uid", valueToString(uid));
        } else {
            setParam("uid", "");
        }
        if(null != rid) {
            setParam("rid", valueToString(rid));
        } else {
            setParam("rid", "");
        }
        if(null != nickname) {
            setParam("nickname", valueToString(nickname));
        } else {
            setParam("nickname", "");
        }
        if(null != signature) {
            setParam("signature", valueToString(signature));
        } else {
            setParam("signature", "");
        }
        if(null != imgPath) {
            setParam("imgPath", valueToString(imgPath));
        } else {
            setParam("imgPath", "");
        }
        if(null != backgroundImgPath) {
            setParam("backgroundImgPath", valueToString(backgroundImgPath));
        } else {
            setParam("backgroundImgPath", "");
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
        if(null != isClearSignature) {
            setParam("isClearSignature", valueToString(isClearSignature));
        } else {
            setParam("isClearSignature", "");
        }
        // The returned map is the shared inherited field, so calling this again writes the same
        // keys once more instead of building a new map.
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<RolesInfoUpdateResponse> getResponseClazz() {
        return RolesInfoUpdateResponse.class;
    }

    @Override
    public String getRestUrl() {
        return "http://api.service.example/v1/roles/info/update";
    }


}
