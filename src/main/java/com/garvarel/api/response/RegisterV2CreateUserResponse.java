/*
 * Result of a registration call that Gson fills with uid, iid, interest_name, login_name, token
 * and discoverType. Its keys differ from the other registration replies: token instead of
 * access_token, and login_name in snake_case instead of loginName. Copying a mapping between these
 * classes therefore needs the keys changed too. Each field stays null when its key is absent.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.google.gson.annotations.SerializedName;

public class RegisterV2CreateUserResponse extends BaseResponse2 {
    @SerializedName("discoverType")
    private Integer discoverType;
    @SerializedName("iid")
    private Long iid;
    @SerializedName("interest_name")
    private String interestName;
    /**
     * The snake_case key login_name is needed because the camelCase loginName used elsewhere would
     * not match this reply.
     */
    @SerializedName("login_name")
    private String loginName;
    /**
     * The key here is token, not access_token, so the field maps only from a JSON key named
     * exactly token.
     */
    @SerializedName("token")
    private String token;
    @SerializedName("uid")
    private Long uid;

    public Integer getDiscoverType() {
        return discoverType;
    }

    public Long getIid() {
        return iid;
    }

    public String getInterestName() {
        return interestName;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getToken() {
        return token;
    }

    public Long getUid() {
        return uid;
    }

    public void setDiscoverType(Integer discoverType) {
        this.discoverType = discoverType;
    }

    public void setIid(Long iid) {
        this.iid = iid;
    }

    public void setInterestName(String interestName) {
        this.interestName = interestName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }
}
