/*
 * Error handler for the Alipay order request on the order screen. It adds nothing to the base
 * error handling, so no conversation is started on failure.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

class OrderInfoAliPayErrorListener extends MyResponseErrorListener {
    final OrderInfoActivity activity;

    OrderInfoAliPayErrorListener(OrderInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
    }
}
