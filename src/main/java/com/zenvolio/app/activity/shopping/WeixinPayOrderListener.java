/*
 * Handles the reply to creating a WeChat Pay order. On success it marks the activity's result as
 * OK and hands the four returned values to submitPayment, which performs the payment. A failed
 * reply gets only the base listener's handling.
 */
package com.zenvolio.app.activity.shopping;

import android.app.Activity;
import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.business.WeixinPayOrderCreateResponse;

class WeixinPayOrderListener extends MyResponseListener {

    final OrderDetailActivity activity;
    WeixinPayOrderListener(OrderDetailActivity activity,Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleWeixinOrder((WeixinPayOrderCreateResponse) response);
    }

    public void handleWeixinOrder(WeixinPayOrderCreateResponse rsp) {
        // The base listener sees every reply before the success check runs.
        super.onResponse(rsp);
        if (rsp.isSuccess()) {
            activity.setResult(Activity.RESULT_OK);
            activity.submitPayment(rsp.getRet1(), rsp.getRet(), rsp.getTimestamp(), rsp.getSign());
        }
    }
}
