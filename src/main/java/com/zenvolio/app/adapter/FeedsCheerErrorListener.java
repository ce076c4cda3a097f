/*
 * Error path of a feed cheer request. After the base listener's handling, it clears
 * praiseInProgress, the adapter flag it shares with FeedsCheerResponseListener, and calls the
 * adapter's unpraiseFeed.
 */
package com.zenvolio.app.adapter;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class FeedsCheerErrorListener extends MyResponseErrorListener {

    final FeedAdapter adapter;

    FeedsCheerErrorListener(FeedAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        this.adapter.praiseInProgress = false;
        this.adapter.unpraiseFeed();
    }
}
