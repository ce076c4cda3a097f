/*
 * Handles a failed cheer request on the detail screen: after the shared error handling, it clears
 * the in-progress flag and rolls the praise back through cancelPraise.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

class CheerErrorListener extends MyResponseErrorListener {

    final FeedDetailActivity activity;

    CheerErrorListener(FeedDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
        // A finishing activity is left untouched, so no flag or view is updated once the screen is
        // closing.
        if (activity.isFinishing()) {
            return;
        }
        activity.praiseInProgress = false;
        activity.cancelPraise();
    }
}
