/*
 * Handles the reply to a customer-service lookup for OrderDetailActivity. On success it opens a
 * chat with the first service entry the server returned, after the base listener's handling.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.business.CustomerServiceResponse;

class CustomerServiceListener extends MyResponseListener {

    final OrderDetailActivity activity;
    CustomerServiceListener(OrderDetailActivity activity,Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleCustomerService((CustomerServiceResponse) response);
    }

    public void handleCustomerService(CustomerServiceResponse rsp) {
        super.onResponse(rsp);
        // An empty list opens no chat. The list itself is not null-checked.
        if (rsp.isSuccess() && rsp.getCustomerServices().size() > 0) {
            // Only the first entry is used; any further entries are ignored.
            activity.openChat(rsp.getCustomerServices().get(0));
        }
    }
}
