/*
 * Error callback for sending a comment: after the shared error handling it re-enables the send
 * button so the comment can be sent again.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

class CommentErrorListener extends MyResponseErrorListener {

    final FeedDetailActivity activity;

    CommentErrorListener(FeedDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
        activity.sendButton.setEnabled(true);
    }
}
