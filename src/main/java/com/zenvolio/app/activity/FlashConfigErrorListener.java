/*
 * Error callback holding a FlashActivity that only forwards the Volley error to the base error
 * listener; it never calls back into the activity.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

class FlashConfigErrorListener extends MyResponseErrorListener {

    final FlashActivity activity;

    FlashConfigErrorListener(FlashActivity activity,Context context){
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
    }
}
