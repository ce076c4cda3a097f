/*
 * Error callback for the friend search request: it clears the activity's searchFlag so the next
 * keyword can start a new search, then hands the error to the shared MyResponseErrorListener
 * handling.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class InsertFriendErrorListener extends MyResponseErrorListener {

    final InsertFriendActivity activity;

    InsertFriendErrorListener(InsertFriendActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.searchFlag = false;
        super.onErrorResponse(error);
    }
}
