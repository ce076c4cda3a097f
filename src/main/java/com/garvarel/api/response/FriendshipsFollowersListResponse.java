/*
 * Reply that carries the RolesFollower entries read from the followers key. The setter stores the
 * given list itself, and the field stays null when the key is absent.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.RolesFollower;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FriendshipsFollowersListResponse extends BaseResponse2 {

    @SerializedName("followers")
    private List<RolesFollower> followers;

    public List<RolesFollower> getFollowers() {
        return followers;
    }

    public void setFollowers(List<RolesFollower> followers) {
        this.followers = followers;
    }
}
