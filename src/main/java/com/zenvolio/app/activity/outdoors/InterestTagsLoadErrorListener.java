package com.zenvolio.app.activity.outdoors;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

/**
 * Error handler for loading tags. It relies entirely on the base listener.
 */
class InterestTagsLoadErrorListener extends MyResponseErrorListener {
    final InterestTagEditActivity activity;

    InterestTagsLoadErrorListener(InterestTagEditActivity interestTagEditActivity, Context context) {
        super(context);
        this.activity = interestTagEditActivity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError anError) {
        super.onErrorResponse(anError);
    }
}
