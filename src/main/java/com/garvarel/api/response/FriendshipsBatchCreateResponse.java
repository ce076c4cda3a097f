/*
 * Reply that carries a single boxed isFriend flag from the JSON. A reply without that key leaves
 * the getter returning null rather than false.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.google.gson.annotations.SerializedName;

public class FriendshipsBatchCreateResponse extends BaseResponse2 {

    @SerializedName("isFriend")
    private Boolean isFriend;

    public Boolean getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(Boolean isFriend) {
        this.isFriend = isFriend;
    }
}
