/*
 * Error listener for a MainActivity request that adds no handling of its own: onErrorResponse only
 * forwards the Volley error to MyResponseErrorListener.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class FriendsErrorListener extends MyResponseErrorListener {
    final MainActivity activity;

    FriendsErrorListener(MainActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
