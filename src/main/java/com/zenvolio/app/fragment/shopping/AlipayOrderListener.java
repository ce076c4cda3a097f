/*
 * Handles the reply to an Alipay order creation request for the order list: the base listener sees
 * each response first, and only a successful one passes its ret value to the fragment's
 * startLoadTask.
 */
package com.zenvolio.app.fragment.shopping;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.business.AlipayOrderCreateResponse;

class AlipayOrderListener extends MyResponseListener {

    final OrderListFragment fragment;

    AlipayOrderListener(OrderListFragment orderListFragment, Context context, boolean dismissProgress) {
        super(context, dismissProgress);
        fragment = orderListFragment;
    }

    public void handleResponse(AlipayOrderCreateResponse response) {
        // Base handling runs before the success check, so failed responses reach it too.
        super.onResponse(response);
        if (response.isSuccess()) {
            fragment.startLoadTask(response.getRet());
        }
    }

    public void onResponse(Object obj) {
        handleResponse((AlipayOrderCreateResponse) obj);
    }
}
