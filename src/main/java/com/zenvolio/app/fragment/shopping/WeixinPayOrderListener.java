/*
 * Handles the reply to a Weixin pay order creation request. The base listener runs first. Only on
 * success are ret1, ret, timestamp and sign passed to the fragment's startPayment, in that
 * positional order, which its parameters must match.
 */
package com.zenvolio.app.fragment.shopping;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.business.WeixinPayOrderCreateResponse;

class WeixinPayOrderListener extends MyResponseListener {

    final OrderListFragment fragment;

    WeixinPayOrderListener(OrderListFragment orderListFragment, Context context) {
        super(context);
        fragment = orderListFragment;
    }

    public void handleResponse(WeixinPayOrderCreateResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            fragment.startPayment(response.getRet1(), response.getRet(), response.getTimestamp(), response.getSign());
        }
    }

    public void onResponse(Object obj) {
        handleResponse((WeixinPayOrderCreateResponse) obj);
    }
}
