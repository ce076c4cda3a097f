/*
 * Routes a failed Alipay order-creation request back to ConfirmOrderActivity. The base listener's
 * error handling runs first, and then the activity's openDetailAndFinish is called, so a network
 * failure also leaves the confirm screen.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class AlipayOrderErrorListener extends MyResponseErrorListener {
    final ConfirmOrderActivity activity;

    AlipayOrderErrorListener(ConfirmOrderActivity confirmOrderActivity, Context context) {
        super(context);
        activity = confirmOrderActivity;
    }

    @Override
    public void onErrorResponse(VolleyError networkerror) {
        super.onErrorResponse(networkerror);
        activity.openDetailAndFinish();
    }
}
