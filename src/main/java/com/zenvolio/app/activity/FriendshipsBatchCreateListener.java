/*
 * Handles the batch friendship-create response: onResponse casts the raw object and hands it to
 * handleFriendshipsCreated. That method first runs the base listener's handling and then, only on
 * success, sends a profile update through FeedUpdateBroadcasts.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.response.FriendshipsBatchCreateResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.FeedUpdateBroadcasts;

class FriendshipsBatchCreateListener extends MyResponseListener {
    final MainActivity activity;

    FriendshipsBatchCreateListener(MainActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleFriendshipsCreated(FriendshipsBatchCreateResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            FeedUpdateBroadcasts.sendProfileUpdate();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleFriendshipsCreated((FriendshipsBatchCreateResponse) response);
    }
}
