/*
 * Error path of the join-info request. It matches the failed-reply branch of the response
 * listener, so both kinds of failure return the same result to the caller.
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

/**
 * A failure to load join info closes the screen with RESULT_OK.
 */
class OrderInfoJoinErrorListener extends MyResponseErrorListener {
    final OrderInfoActivity activity;

    OrderInfoJoinErrorListener(OrderInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);

        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
