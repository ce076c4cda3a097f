/*
 * Error callback for the comment-delete request: after the inherited error handling it logs the
 * network error message under the tag mm and leaves the activity's comment list and count
 * untouched.
 */
package com.zenvolio.app.activity.outdoors;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.util.LogHelper;

class CommentDeleteErrorListener extends MyResponseErrorListener {
    final OutDoorCommentActivity activity;

    CommentDeleteErrorListener(OutDoorCommentActivity outDoorCommentActivity, Context context) {
        super(context);
        this.activity = outDoorCommentActivity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError anError) {
        super.onErrorResponse(anError);
        LogHelper.log("mm", "error = " + anError.getMessage());
    }
}
