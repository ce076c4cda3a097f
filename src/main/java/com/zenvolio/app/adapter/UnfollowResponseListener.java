/*
 * Handles the result of FansListAdapter.unfollowUser. On a successful FriendshipsDestroyResponse
 * it clears the captured entry's followed flag, so the next bind shows icon_add, and refreshes the
 * list. It then reports the role id with false to the activity's updateFollowed and sends a
 * profile update broadcast. On an unsuccessful response only the base handling runs.
 */
package com.zenvolio.app.adapter;

import android.content.Context;

import com.garvarel.api.response.FriendshipsDestroyResponse;
import com.zenvolio.app.bean.LocalRolesFollow;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.FeedUpdateBroadcasts;

class UnfollowResponseListener extends MyResponseListener {
    final LocalRolesFollow follow;

    final FansListAdapter adapter;

    UnfollowResponseListener(FansListAdapter adapter, Context context, LocalRolesFollow follow) {
        super(context);
        this.adapter = adapter;
        this.follow = follow;
    }

    public void handleDestroyResponse(FriendshipsDestroyResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            this.follow.setFollowed(false);
            this.adapter.notifyDataSetChanged();
            this.adapter.activity.updateFollowed(this.follow.getRolesFollow().getRole().getId().longValue(), false);
            FeedUpdateBroadcasts.sendProfileUpdate();
        }
    }

    @Override
    public void onResponse(Object obj) {
        handleDestroyResponse((FriendshipsDestroyResponse) obj);
    }
}
