/*
 * Response listener for a card-feed creation request. onResponse casts the raw result and passes
 * it to handleCardCreated, which runs the base listener's handling before branching on success.
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.content.Context;

import com.garvarel.api.response.FeedCardCreateResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.FeedUpdateBroadcasts;

/**
 * On success notifies, updates the profile, and finishes with RESULT_OK; otherwise refreshes
 * after a delay.
 */
class FeedCardCreateListener extends MyResponseListener {
    final FeedPublishActivity activity;

    FeedCardCreateListener(FeedPublishActivity feedPublishActivity, Context context) {
        super(context);
        this.activity = feedPublishActivity;
    }

    public void handleCardCreated(FeedCardCreateResponse response) {
        // The base handling runs for both outcomes, before success is checked.
        super.onResponse(response);
        if (response.isSuccess()) {
            CommonUtils.showNotification(true);
            FeedUpdateBroadcasts.sendProfileUpdate();
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
            // The return keeps refreshAfterDelay from running on an activity that has just been
            // told to finish.
            return;
        }
        this.activity.refreshAfterDelay();
    }

    @Override
    public void onResponse(Object o) {
        // The cast throws ClassCastException if this listener receives any other response type.
        handleCardCreated((FeedCardCreateResponse) o);
    }
}
