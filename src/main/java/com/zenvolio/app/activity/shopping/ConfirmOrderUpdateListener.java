/*
 * Handles the reply to an order status update by running the base response handling and then
 * calling openDetail. It does not check isSuccess, so openDetail runs for every reply that reaches
 * it, just as ConfirmOrderStatusErrorListener does for network errors.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.business.UpdateOrderStatusResponse;

class ConfirmOrderUpdateListener extends MyResponseListener {

    final ConfirmOrderActivity activity;

    ConfirmOrderUpdateListener(ConfirmOrderActivity activity,
                               Context context) {
        super(context);
        this.activity = activity;
    }

    public void onStatusUpdated(UpdateOrderStatusResponse response) {
        super.onResponse(response);
        activity.openDetail();
    }

    @Override
    public void onResponse(Object response) {
        onStatusUpdated((UpdateOrderStatusResponse) response);
    }
}
