/*
 * Error path of the praise request tracked by adPraiseInProgress. After the base handling, it
 * clears that flag, which it shares with PraiseResponseListener, and calls the adapter's
 * unpraiseAdLocally.
 */
package com.zenvolio.app.adapter;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class PraiseErrorListener extends MyResponseErrorListener {

    final FeedAdapter adapter;

    PraiseErrorListener(FeedAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        this.adapter.adPraiseInProgress = false;
        this.adapter.unpraiseAdLocally();
    }
}
