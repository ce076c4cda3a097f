/*
 * Handles the feed profile reply: on success it replaces the activity's feed with the one returned
 * and rebinds the header; a failed result keeps the old feed.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.response.FeedsProfileResponse;
import com.zenvolio.app.network.restful.MyResponseListener;

class FeedProfileListener extends MyResponseListener<FeedsProfileResponse> {

    final FeedDetailActivity activity;

    FeedProfileListener(FeedDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void onProfileResponse(FeedsProfileResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            activity.feed = response.getFeed();
            activity.bindFeedHeader();
        }
    }

    @Override
    public void onResponse(FeedsProfileResponse response) {
        onProfileResponse(response);
    }
}
