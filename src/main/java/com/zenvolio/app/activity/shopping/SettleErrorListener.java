/*
 * Error listener for ConfirmOrderActivity's settle request. It only runs the base error handling,
 * so the content view stays hidden because only a successful settle reveals it.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class SettleErrorListener extends MyResponseErrorListener {
    final ConfirmOrderActivity activity;

    SettleErrorListener(ConfirmOrderActivity confirmOrderActivity, Context context) {
        super(context);
        activity = confirmOrderActivity;
    }

    @Override
    public void onErrorResponse(VolleyError networkerror) {
        super.onErrorResponse(networkerror);
    }
}
