/*
 * Handles the reply to an order status update. After the base listener, a success lowers the
 * wait-pay count and sets the fragment's selectedOrder to status 10. selectedOrder is read when
 * the reply arrives, so it must still be the order the request was for.
 */
package com.zenvolio.app.fragment.shopping;

import android.content.Context;

import com.zenvolio.app.network.restful.ApiResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.shop.OrderCountUtils;

class OrderStatusUpdateListener extends MyResponseListener {

    final OrderListFragment fragment;

    OrderStatusUpdateListener(OrderListFragment orderListFragment, Context context) {
        super(context);
        fragment = orderListFragment;
    }

    public void handleResponse(ApiResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            OrderCountUtils.removeWaitPayCount();
            fragment.updateOrderStatus(fragment.selectedOrder, 10);
        }
    }

    public void onResponse(Object obj) {
        handleResponse((ApiResponse) obj);
    }
}
