/*
 * Response path of a feed cheer request. onResponse casts the result to FeedsCheerResponse, and
 * handleCheerResponse runs the base handling and clears the adapter's praiseInProgress flag in
 * every case. It then refreshes the list on success or calls unpraiseFeed when the response
 * reports failure.
 */
package com.zenvolio.app.adapter;

import android.content.Context;

import com.garvarel.api.response.FeedsCheerResponse;
import com.zenvolio.app.network.restful.MyResponseListener;

class FeedsCheerResponseListener extends MyResponseListener {

    final FeedAdapter adapter;

    FeedsCheerResponseListener(FeedAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    public void handleCheerResponse(FeedsCheerResponse response) {
        super.onResponse(response);
        this.adapter.praiseInProgress = false;
        if (response.isSuccess()) {
            this.adapter.notifyDataSetChanged();
        } else {
            this.adapter.unpraiseFeed();
        }
    }

    @Override
    public void onResponse(Object obj) {
        handleCheerResponse((FeedsCheerResponse) obj);
    }
}
