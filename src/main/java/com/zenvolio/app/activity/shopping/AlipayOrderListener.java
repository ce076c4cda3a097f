/*
 * Handles the server's reply to an Alipay order-creation request for OrderDetailActivity. After
 * the base listener's handling, a successful reply marks the activity's result as OK and passes
 * the returned payment string to executeTask, which goes on to the actual payment.
 */
package com.zenvolio.app.activity.shopping;

import android.app.Activity;
import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.business.AlipayOrderCreateResponse;

class AlipayOrderListener extends MyResponseListener {

    final OrderDetailActivity activity;
    AlipayOrderListener(OrderDetailActivity activity,Context context, boolean showDialog) {
        super(context, showDialog);
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleAlipayOrder((AlipayOrderCreateResponse) response);
    }

    public void handleAlipayOrder(AlipayOrderCreateResponse rsp) {
        // The base listener sees every reply, failed ones included, before the success check runs.
        super.onResponse(rsp);
        if (rsp.isSuccess()) {
            activity.setResult(Activity.RESULT_OK);
            activity.executeTask(rsp.getRet());
        }
    }
}
