package com.zenvolio.app.fragment.shopping;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.business.WeixinPayOrderCreateResponse;

class WeixinPayOrderListener extends MyResponseListener {

    final OrderListFragment fragment;

    WeixinPayOrderListener(OrderListFragment orderlistfragment, Context context) {
        super(context);
        fragment = orderlistfragment;
    }

    /**
     * Starts WeChat payment with the fields from the order-create response.
     */
    public void handleResponse(WeixinPayOrderCreateResponse weixinpayordercreateresponse) {
        super.onResponse(weixinpayordercreateresponse);
        if (weixinpayordercreateresponse.isSuccess()) {
            // The argument order is ret1, ret, timestamp, sign. It must match the parameter order
            // of startPayment.
            fragment.startPayment(weixinpayordercreateresponse.getRet1(), weixinpayordercreateresponse.getRet(), weixinpayordercreateresponse.getTimestamp(), weixinpayordercreateresponse.getSign());
        }
    }

    public void onResponse(Object obj) {
        handleResponse((WeixinPayOrderCreateResponse) obj);
    }
}
