/*
 * Error callback for the feed profile request; it only runs the shared error handling, leaving the
 * current feed and header as they were.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

class FeedProfileErrorListener extends MyResponseErrorListener {

    final FeedDetailActivity activity;

    FeedProfileErrorListener(FeedDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
    }
}
