/*
 * Handles the reply to an order deletion. On success it shows a toast, sets the shared order to
 * status 5 and closes the activity.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;

import com.zenvolio.app.network.restful.ApiResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

class DeleteOrderListener extends MyResponseListener {

    final OrderDetailActivity activity;
    DeleteOrderListener(OrderDetailActivity activity,Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleDeleteOrder((ApiResponse) response);
    }

    public void handleDeleteOrder(ApiResponse rsp) {
        super.onResponse(rsp);
        if (rsp.isSuccess()) {
            CommonUtils.showToast(activity, "删除成功");
            // No rebind follows, because finish closes the screen right after the status is set.
            activity.order.setStatus(5);
            activity.finish();
        }
    }
}
