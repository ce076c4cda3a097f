/*
 * Error callback on the detail screen: after the shared handling it clears the activity's
 * detailRequested flag and moves the load-more footer from Loading back to Idle after a 500 ms
 * delay.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.view.ViewState;

class FeedDetailErrorListener extends MyResponseErrorListener {

    final FeedDetailActivity activity;

    FeedDetailErrorListener(FeedDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
        activity.detailRequested = false;
        activity.loadMoreFooter.setStateDelayed(ViewState.Idle, 500);
    }
}
