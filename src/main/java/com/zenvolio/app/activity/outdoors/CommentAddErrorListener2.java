/*
 * Error callback for the comment-add request of OutDoorCommentActivity; it keeps a reference to
 * the activity but leaves all handling to the inherited MyResponseErrorListener behaviour.
 */
package com.zenvolio.app.activity.outdoors;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

class CommentAddErrorListener2 extends MyResponseErrorListener {
    final OutDoorCommentActivity activity;

    CommentAddErrorListener2(OutDoorCommentActivity outDoorCommentActivity, Context context) {
        super(context);
        this.activity = outDoorCommentActivity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError anError) {
        super.onErrorResponse(anError);
    }
}
