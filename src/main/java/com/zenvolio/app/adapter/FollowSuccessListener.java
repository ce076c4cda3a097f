/*
 * Handles the reply to a follow request. After the base listener has processed the reply, a
 * successful one marks the captured follower as bilateral, redraws the fans list so the icon
 * switches, and broadcasts a profile update.
 */
package com.zenvolio.app.adapter;

import android.content.Context;

import com.garvarel.api.domain.RolesFollower;
import com.garvarel.api.response.FriendshipsCreateResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.FeedUpdateBroadcasts;

class FollowSuccessListener extends MyResponseListener<FriendshipsCreateResponse> {
    final FansAdapter adapter;
    final RolesFollower follower;

    FollowSuccessListener(FansAdapter adapter, Context context, RolesFollower follower) {
        super(context);
        this.adapter = adapter;
        this.follower = follower;
    }

    @Override
    public void onResponse(FriendshipsCreateResponse response) {
        super.onResponse(response);

        // A reply that is not a success leaves the follower and the list unchanged.
        if (response.isSuccess()) {
            follower.setIsBilateralFollow(true);
            adapter.notifyDataSetChanged();
            FeedUpdateBroadcasts.sendProfileUpdate();
        }
    }
}
