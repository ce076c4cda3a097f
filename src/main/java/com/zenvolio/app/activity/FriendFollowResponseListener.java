/*
 * Follow response listener for the video player screen: after base handling, a successful response
 * marks the cached detail as followed, refreshes the follow button and broadcasts a profile
 * update.
 */
package com.zenvolio.app.activity;

import android.content.Context;
import android.widget.Toast;

import com.garvarel.api.response.FriendshipsCreateResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.FeedUpdateBroadcasts;

class FriendFollowResponseListener extends MyResponseListener {

    final VideoPlayActivity activity;

    FriendFollowResponseListener(VideoPlayActivity activity,Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleFollowResponse(FriendshipsCreateResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            Toast.makeText(activity, "关注成功", Toast.LENGTH_SHORT).show();
            // The flag is set before updateAttentionState so the refresh reads the new followed
            // state.
            activity.detailResponse.setIs_follow(true);
            activity.updateAttentionState();
            FeedUpdateBroadcasts.sendProfileUpdate();
        }
    }

    @Override
    public void onResponse(Object response) {
        // A response of any other type throws ClassCastException here.
        handleFollowResponse((FriendshipsCreateResponse) response);
    }
}
