/*
 * Handles the reply to an order confirmation. On success it shows a toast, sets the activity's
 * shared order to status 4 and rebinds it. A failed reply leaves the order and screen as they
 * were.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;

import com.zenvolio.app.network.restful.ApiResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

class ConfirmOrderListener extends MyResponseListener {

    final OrderDetailActivity activity;
    ConfirmOrderListener(OrderDetailActivity activity,Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleConfirmOrder((ApiResponse) response);
    }

    public void handleConfirmOrder(ApiResponse rsp) {
        super.onResponse(rsp);
        if (rsp.isSuccess()) {
            CommonUtils.showToast(activity, "确认成功");
            // The status change is local; rebinding redraws the screen from the modified object
            // without a reload.
            activity.order.setStatus(4);
            activity.bindOrder(activity.order);
        }
    }
}
