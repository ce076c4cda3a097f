/*
 * Result of a registration call with the same nine keys as the QQ and Weibo registration replies:
 * access_token, avatars, discoverType, iid, iname, last_used_role, loginName, roles and uid. Gson
 * matches each field by its @SerializedName string, so the keys, which mix snake_case and
 * camelCase, must stay exactly as written. There is no checking, and a field is null when its key
 * is absent.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.Avatar;
import com.garvarel.api.domain.UserRole;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegisterV2CreateUserShopResponse extends BaseResponse2 {

    /**
     * The token string is stored as received, and this class does no checking or trimming of it.
     */
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("avatars")
    private List<Avatar> avatars;
    @SerializedName("discoverType")
    private Integer discoverType;
    @SerializedName("iid")
    private Long iid;
    @SerializedName("iname")
    private String iname;
    /**
     * last_used_role is a Long kept apart from the roles list. Nothing in this class requires it
     * to match one of those entries.
     */
    @SerializedName("last_used_role")
    private Long lastUsedRole;
    @SerializedName("loginName")
    private String loginName;
    /**
     * The roles list is stored as the setter receives it. When the key is missing the field stays
     * null, not an empty list.
     */
    @SerializedName("roles")
    private List<UserRole> roles;
    @SerializedName("uid")
    private Long uid;

    public String getAccessToken() {
        return accessToken;
    }

    public List<Avatar> getAvatars() {
        return avatars;
    }

    public Integer getDiscoverType() {
        return discoverType;
    }

    public Long getIid() {
        return iid;
    }

    public String getIname() {
        return iname;
    }

    public Long getLastUsedRole() {
        return lastUsedRole;
    }

    public String getLoginName() {
        return loginName;
    }

    public List<UserRole> getRoles() {
        return roles;
    }

    public Long getUid() {
        return uid;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAvatars(List<Avatar> avatars) {
        this.avatars = avatars;
    }

    public void setDiscoverType(Integer discoverType) {
        this.discoverType = discoverType;
    }

    public void setIid(Long iid) {
        this.iid = iid;
    }

    public void setIname(String iname) {
        this.iname = iname;
    }

    public void setLastUsedRole(Long lastUsedRole) {
        this.lastUsedRole = lastUsedRole;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setRoles(List<UserRole> roles) {
        this.roles = roles;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }
}
