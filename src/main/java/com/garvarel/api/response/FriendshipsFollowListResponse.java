/*
 * Reply that carries the RolesFollow entries read from the follows key. The setter stores the
 * given list itself, and the field stays null when the key is absent.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.RolesFollow;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FriendshipsFollowListResponse extends BaseResponse2 {

    @SerializedName("follows")
    private List<RolesFollow> follows;

    public List<RolesFollow> getFollows() {
        return follows;
    }

    public void setFollows(List<RolesFollow> follows) {
        this.follows = follows;
    }
}
