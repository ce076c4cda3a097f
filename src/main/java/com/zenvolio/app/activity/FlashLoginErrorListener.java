/*
 * Error callback for a FlashActivity request: after the base error handling it calls
 * gotoFirstPage, the same step GuestLoginListener takes when a login reply reports failure.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

class FlashLoginErrorListener extends MyResponseErrorListener {

    final FlashActivity activity;

    FlashLoginErrorListener(FlashActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
        activity.gotoFirstPage();

    }
}
