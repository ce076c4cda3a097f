/*
 * Reply that holds an isFriend flag and the RoleFriend object that Gson builds from the roleFriend
 * key. The keys are camelCase here, so they match the field names. Either field is null when its
 * key is missing.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.RoleFriend;
import com.google.gson.annotations.SerializedName;

public class FriendsAcceptResponse extends BaseResponse2 {

    /**
     * Boxed Boolean. An absent isFriend gives null, so test it for null before using it as a
     * condition.
     */
    @SerializedName("isFriend")
    private Boolean isFriend;
    @SerializedName("roleFriend")
    private RoleFriend roleFriend;

    public Boolean getIsFriend() {
        return isFriend;
    }

    public RoleFriend getRoleFriend() {
        return roleFriend;
    }

    public void setIsFriend(Boolean isFriend) {
        this.isFriend = isFriend;
    }

    public void setRoleFriend(RoleFriend roleFriend) {
        this.roleFriend = roleFriend;
    }
}
