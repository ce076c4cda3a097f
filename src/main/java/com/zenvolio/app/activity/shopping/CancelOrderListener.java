/*
 * Handles the reply to an order cancellation. On success it lowers the waiting-payment count,
 * shows a toast, sets the activity's current order to status 6 and rebinds it so the screen
 * redraws in place.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;

import com.zenvolio.app.network.restful.ApiResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.shop.OrderCountUtils;

class CancelOrderListener extends MyResponseListener {

    final OrderDetailActivity activity;
    CancelOrderListener(OrderDetailActivity activity,Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleCancelOrder((ApiResponse) response);
    }

    public void handleCancelOrder(ApiResponse rsp) {
        // Base handling runs for every reply before the success check, and a failed reply changes
        // nothing here.
        super.onResponse(rsp);
        if (rsp.isSuccess()) {
            OrderCountUtils.removeWaitPayCount();
            CommonUtils.showToast(activity, "取消成功");
            // The order is changed locally, not reloaded from the server.
            activity.order.setStatus(6);
            activity.bindOrder(activity.order);
        }
    }
}
