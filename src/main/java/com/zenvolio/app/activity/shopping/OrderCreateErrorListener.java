/*
 * Error listener for ConfirmOrderActivity's order-creation request. It only runs the base error
 * handling and leaves the confirm screen open.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class OrderCreateErrorListener extends MyResponseErrorListener {
    final ConfirmOrderActivity activity;

    OrderCreateErrorListener(ConfirmOrderActivity confirmOrderActivity, Context context) {
        super(context);
        activity = confirmOrderActivity;
    }

    @Override
    public void onErrorResponse(VolleyError networkerror) {
        super.onErrorResponse(networkerror);
    }
}
