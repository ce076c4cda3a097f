/*
 * Error callback for a comment delete request; it adds nothing to the shared
 * MyResponseErrorListener handling, so the comment list and count stay as they were.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

class CommentDestroyErrorListener extends MyResponseErrorListener {

    final FeedDetailActivity activity;

    CommentDestroyErrorListener(FeedDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
    }
}
