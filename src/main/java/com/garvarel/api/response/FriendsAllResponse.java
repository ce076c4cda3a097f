/*
 * Reply that carries the list of RoleFriend entries read from the friends key. The list is null,
 * not empty, when the key is absent.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.RoleFriend;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FriendsAllResponse extends BaseResponse2 {

    @SerializedName("friends")
    private List<RoleFriend> friends;

    public List<RoleFriend> getFriends() {
        return friends;
    }

    public void setFriends(List<RoleFriend> friends) {
        this.friends = friends;
    }
}
