/*
 * Error handler for the request that clears the user's nearby position. It adds nothing to the
 * base error handling, so the screen stays open on failure.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

class NearbyUsersDestroyErrorListener extends MyResponseErrorListener {
    final NearbyUsersActivity activity;

    NearbyUsersDestroyErrorListener(NearbyUsersActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
    }
}
