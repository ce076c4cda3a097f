/*
 * Handles the reply to an order delete request. The base listener runs first. Only on success is a
 * toast shown and the fragment's updateOrderStatus called to set the clicked order to status 5,
 * the same value the request sent.
 */
package com.zenvolio.app.fragment.shopping;

import android.content.Context;

import com.zenvolio.app.network.restful.ApiResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

class DeleteOrderResponseListener extends MyResponseListener {

    final DeleteOrderClickListener listener;

    DeleteOrderResponseListener(DeleteOrderClickListener deleteOrderClickListener, Context context) {
        super(context);
        listener = deleteOrderClickListener;
    }

    public void handleResponse(ApiResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            CommonUtils.showToast(listener.fragment.getActivity(), "删除成功");
            listener.fragment.updateOrderStatus(listener.order, 5);
        }
    }

    public void onResponse(Object obj) {
        handleResponse((ApiResponse) obj);
    }
}
