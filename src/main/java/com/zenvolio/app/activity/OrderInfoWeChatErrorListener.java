/*
 * Error handler for the WeChat order request on the order screen. It adds nothing to the base
 * error handling, so payment does not start on failure.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

class OrderInfoWeChatErrorListener extends MyResponseErrorListener {
    final OrderInfoActivity activity;

    OrderInfoWeChatErrorListener(OrderInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
    }
}
