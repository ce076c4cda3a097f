package com.zenvolio.app.fragment.shopping;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.business.AlipayOrderCreateResponse;

/**
 * Receives the created Alipay order and passes its payload on to the payment step.
 */
class AlipayOrderListener extends MyResponseListener {

    final OrderListFragment fragment;

    AlipayOrderListener(OrderListFragment orderlistfragment, Context context, boolean flag) {
        // The flag is passed through to the base listener unchanged.
        super(context, flag);
        fragment = orderlistfragment;
    }

    public void handleResponse(AlipayOrderCreateResponse alipayordercreateresponse) {
        super.onResponse(alipayordercreateresponse);
        // On failure nothing more happens here beyond the base handling.
        if (alipayordercreateresponse.isSuccess()) {
            fragment.startLoadTask(alipayordercreateresponse.getRet());
        }
    }

    public void onResponse(Object obj) {
        handleResponse((AlipayOrderCreateResponse) obj);
    }
}
