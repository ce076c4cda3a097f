/*
 * Response listener for a role's all-friends request. onResponse casts the result to
 * FriendsAllResponse and lets the base listener handle it first. On success, it then starts a
 * FriendListTask off the main thread, passing this listener, the returned friends and a new empty
 * list. Failed responses start no task.
 */
package com.zenvolio.app.service;

import android.content.Context;

import com.garvarel.api.domain.RoleFriend;
import com.garvarel.api.response.FriendsAllResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

final class FriendsResponseListener extends MyResponseListener {

    final long roleId;

    FriendsResponseListener(Context context, boolean progress, long roleId) {
        super(context, progress);
        this.roleId = roleId;
    }

    @Override
    public void onResponse(Object result) {
        onFriendsLoaded((FriendsAllResponse) result);
    }

    public void onFriendsLoaded(final FriendsAllResponse result) {
        super.onResponse(result);
        if (result.isSuccess()) {
            final ArrayList buddies = new ArrayList<>();
            List<RoleFriend> responseFriends = result.getFriends();

            CommonUtils.executeAsyncTask(new FriendListTask(this, responseFriends, buddies));
        }
    }

}
