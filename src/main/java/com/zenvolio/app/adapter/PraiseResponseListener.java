/*
 * Response path of the praise request tracked by adPraiseInProgress. handlePraiseResponse runs the
 * base handling and clears that flag in every case. It then refreshes the list on success or calls
 * unpraiseAdLocally when the response reports failure.
 */
package com.zenvolio.app.adapter;

import android.content.Context;

import com.garvarel.api.response.PraiseResponse;
import com.zenvolio.app.network.restful.MyResponseListener;

class PraiseResponseListener extends MyResponseListener {

    final FeedAdapter adapter;

    PraiseResponseListener(FeedAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    public void handlePraiseResponse(PraiseResponse response) {
        super.onResponse(response);
        this.adapter.adPraiseInProgress = false;
        if (response.isSuccess()) {
            this.adapter.notifyDataSetChanged();
        } else {
            this.adapter.unpraiseAdLocally();
        }
    }

    @Override
    public void onResponse(Object obj) {
        handlePraiseResponse((PraiseResponse) obj);
    }
}
