/*
 * Error listener for the footprint list's pull-to-refresh request: after the base error handling
 * it ends the refresh indicator, so the list does not stay in the refreshing state after a
 * failure.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class FootprintsErrorListener extends MyResponseErrorListener {

    final GoodsFootprintsActivity activity;

    FootprintsErrorListener(GoodsFootprintsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        activity.listView.onRefreshComplete();
    }
}
