/*
 * Handles the server reply to a text-feed creation request. Success schedules a refresh for the
 * returned id, and failure triggers the delayed refresh.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.response.FeedTextCreateResponse;
import com.zenvolio.app.network.restful.MyResponseListener;

class FeedTextCreateListener extends MyResponseListener {
    final FeedPublishActivity activity;

    FeedTextCreateListener(FeedPublishActivity feedPublishActivity, Context context) {
        super(context);
        this.activity = feedPublishActivity;
    }

    public void handleTextCreated(FeedTextCreateResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            this.activity.scheduleRefresh(response.getFeedId());
        } else {
            this.activity.refreshAfterDelay();
        }
    }

    @Override
    public void onResponse(Object o) {
        // The cast throws ClassCastException for any other response type.
        handleTextCreated((FeedTextCreateResponse) o);
    }
}
