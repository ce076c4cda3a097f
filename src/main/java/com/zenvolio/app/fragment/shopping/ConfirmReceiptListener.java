/*
 * Handles the server's reply to a confirm-receipt update for one order. The untyped response is
 * cast to ApiResponse and passed to the base listener; on success the fragment shows a toast and
 * moves the order to status 4.
 */
package com.zenvolio.app.fragment.shopping;

import android.content.Context;

import com.zenvolio.app.bean.shopping.Order;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

class ConfirmReceiptListener extends MyResponseListener {
    final OrderListFragment fragment;
    final Order order;

    ConfirmReceiptListener(OrderListFragment orderListFragment, Context context, Order order1) {
        super(context);
        fragment = orderListFragment;
        order = order1;
    }

    public void onConfirmSuccess(com.zenvolio.app.network.restful.ApiResponse apiResponse) {
        super.onResponse(apiResponse);
        if (apiResponse.isSuccess()) {
            CommonUtils.showToast(fragment.getActivity(), "确认成功");
            // 4 is the same status confirmReceipt sends, and updateOrderStatus then keeps or drops
            // the row according to the list's status filter.
            fragment.updateOrderStatus(order, 4);
        }
    }

    @Override
    public void onResponse(Object obj) {
        onConfirmSuccess((com.zenvolio.app.network.restful.ApiResponse) obj);
    }
}
