/*
 * Error handler for a confirm-order data request. After the base error handling it hands control
 * to the activity's openDetailAndFinish instead of leaving the confirm screen without data.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

class ConfirmOrderDataErrorListener extends MyResponseErrorListener {
    final ConfirmOrderActivity activity;

    ConfirmOrderDataErrorListener(ConfirmOrderActivity activity,
                                  Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
        activity.openDetailAndFinish();
    }
}
