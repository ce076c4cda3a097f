/*
 * Handles a failed comment-delete request: runs the base error handling and logs the error message
 * under the "mm" tag, so the comment stays in the list.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.util.LogHelper;

class CommentDeleteErrorListener extends MyResponseErrorListener {
    final VideoCommentListFragment fragment;

    CommentDeleteErrorListener(VideoCommentListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        LogHelper.log("mm", "error = "+error.getMessage());
    }
}
