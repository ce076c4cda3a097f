/*
 * Error handler for an order status request. After the base error handling it calls the activity's
 * openDetail, the same call the success listener makes, so success and failure lead to the same
 * next step.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

class ConfirmOrderStatusErrorListener extends MyResponseErrorListener {
    final ConfirmOrderActivity activity;

    ConfirmOrderStatusErrorListener(ConfirmOrderActivity activity,
                                    Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
        activity.openDetail();
    }
}
