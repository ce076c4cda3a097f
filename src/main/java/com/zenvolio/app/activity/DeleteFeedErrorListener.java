/*
 * Error callback for a feed delete request; it only runs the shared error handling, so the detail
 * screen stays open and the feed unchanged.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

class DeleteFeedErrorListener extends MyResponseErrorListener {

    final DeleteFeedClickListener parent;

    DeleteFeedErrorListener(DeleteFeedClickListener parent, Context context) {
        super(context);
        this.parent = parent;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
    }
}
