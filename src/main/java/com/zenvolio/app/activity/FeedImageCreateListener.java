/*
 * Handles the server reply to an image-feed creation request. Success schedules a refresh for the
 * returned feed id, and failure triggers the delayed refresh.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.response.FeedImageCreateResponse;
import com.zenvolio.app.network.restful.MyResponseListener;

class FeedImageCreateListener extends MyResponseListener {
    final FeedPublishActivity activity;

    FeedImageCreateListener(FeedPublishActivity feedPublishActivity, Context context) {
        super(context);
        this.activity = feedPublishActivity;
    }

    public void handleImageCreated(FeedImageCreateResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            // getFeedId is the id the server assigned, passed straight to the activity.
            this.activity.scheduleRefresh(response.getFeedId());
        } else {
            this.activity.refreshAfterDelay();
        }
    }

    @Override
    public void onResponse(Object o) {
        handleImageCreated((FeedImageCreateResponse) o);
    }
}
