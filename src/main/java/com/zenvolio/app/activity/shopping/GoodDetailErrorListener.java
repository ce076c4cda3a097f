/*
 * Error listener for a goods-detail request: after the base error handling it stops the input
 * dialog's progress display, which RecommendListener also stops when a reply arrives.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class GoodDetailErrorListener extends MyResponseErrorListener {

    final GoodDetailActivity activity;

    GoodDetailErrorListener(GoodDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        activity.inputDialog.hideProgress();
    }
}
