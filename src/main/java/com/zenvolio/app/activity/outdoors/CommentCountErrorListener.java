/*
 * Error listener for the comment-count request. onErrorResponse only forwards to the superclass,
 * so a failure leaves the activity's commentCount and its display unchanged.
 */
package com.zenvolio.app.activity.outdoors;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class CommentCountErrorListener extends MyResponseErrorListener {
    final OutdoorDetailActivity activity;

    CommentCountErrorListener(OutdoorDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
