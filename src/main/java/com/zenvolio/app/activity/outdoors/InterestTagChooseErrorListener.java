/*
 * Volley error handler for InterestTagChooseActivity's request; it only forwards to
 * MyResponseErrorListener and keeps the activity without using it, so the screen does not change
 * on error.
 */
package com.zenvolio.app.activity.outdoors;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.android.volley.VolleyError;

class InterestTagChooseErrorListener extends MyResponseErrorListener {

    final InterestTagChooseActivity activity;

    InterestTagChooseErrorListener(InterestTagChooseActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
