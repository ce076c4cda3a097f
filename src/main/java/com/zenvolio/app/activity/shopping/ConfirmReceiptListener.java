/*
 * Handles the reply to a receipt confirmation. On success it lowers the waiting-payment count,
 * sets the activity's order to status 10 and rebinds it, with no toast. A failed reply changes
 * nothing after the base handling.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;

import com.zenvolio.app.network.restful.ApiResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.shop.OrderCountUtils;

class ConfirmReceiptListener extends MyResponseListener {

    final OrderDetailActivity activity;
    ConfirmReceiptListener(OrderDetailActivity activity,Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleConfirmReceipt((ApiResponse) response);
    }

    public void handleConfirmReceipt(ApiResponse rsp) {
        super.onResponse(rsp);
        if (rsp.isSuccess()) {
            // The count is lowered here just as in CancelOrderListener.
            OrderCountUtils.removeWaitPayCount();
            activity.order.setStatus(10);
            activity.bindOrder(activity.order);
        }
    }
}
