/*
 * Handles the server reply to a cheer: the typed onResponse forwards to onCheerResponse, which
 * runs the shared handling, clears praiseInProgress, then either refreshes the praise view or
 * rolls it back.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.response.FeedsCheerResponse;
import com.zenvolio.app.network.restful.MyResponseListener;

class CheerResponseListener extends MyResponseListener<FeedsCheerResponse> {

    final FeedDetailActivity activity;

    CheerResponseListener(FeedDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void onCheerResponse(FeedsCheerResponse response) {
        super.onResponse(response);
        if (activity.isFinishing()) {
            return;
        }
        // The flag is cleared before the outcome check, so another cheer can be sent whether this
        // one succeeded or failed.
        activity.praiseInProgress = false;
        if (response.isSuccess()) {
            activity.refreshPraiseView();
        } else {
            activity.cancelPraise();
        }
    }

    @Override
    public void onResponse(FeedsCheerResponse response) {
        onCheerResponse(response);
    }
}
