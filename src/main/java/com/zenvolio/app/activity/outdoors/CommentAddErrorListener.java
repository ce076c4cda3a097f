/*
 * Error listener for the comment-add request. It adds no behaviour, so errors are handled entirely
 * by MyResponseErrorListener for the given context.
 */
package com.zenvolio.app.activity.outdoors;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

class CommentAddErrorListener extends MyResponseErrorListener {
    final OutdoorDetailActivity activity;

    CommentAddErrorListener(OutdoorDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
}
