/*
 * Handles the result of FansListAdapter.followUser. On a successful FriendshipsCreateResponse it
 * marks the captured entry followed and refreshes the list so the relation icon changes. It then
 * reports the role id with true to the activity's updateFollowed and sends a profile update
 * broadcast. On an unsuccessful response only the base handling runs.
 */
package com.zenvolio.app.adapter;

import android.content.Context;

import com.garvarel.api.response.FriendshipsCreateResponse;
import com.zenvolio.app.bean.LocalRolesFollow;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.FeedUpdateBroadcasts;

class FollowResponseListener extends MyResponseListener {
    final LocalRolesFollow follow;

    final FansListAdapter adapter;

    FollowResponseListener(FansListAdapter adapter, Context context, LocalRolesFollow follow) {
        super(context);
        this.adapter = adapter;
        this.follow = follow;
    }

    public void handleCreateResponse(FriendshipsCreateResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            this.follow.setFollowed(true);
            this.adapter.notifyDataSetChanged();
            this.adapter.activity.updateFollowed(this.follow.getRolesFollow().getRole().getId().longValue(), true);
            FeedUpdateBroadcasts.sendProfileUpdate();
        }
    }

    @Override
    public void onResponse(Object obj) {
        handleCreateResponse((FriendshipsCreateResponse) obj);
    }
}
