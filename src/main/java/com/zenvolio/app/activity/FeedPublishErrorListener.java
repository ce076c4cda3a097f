/*
 * Error listener for a publish request. After the base error handling, it triggers the publish
 * activity's delayed refresh.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

class FeedPublishErrorListener extends MyResponseErrorListener {
    final FeedPublishActivity activity;

    FeedPublishErrorListener(FeedPublishActivity feedPublishActivity, Context context) {
        super(context);
        this.activity = feedPublishActivity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
        this.activity.refreshAfterDelay();
    }
}
