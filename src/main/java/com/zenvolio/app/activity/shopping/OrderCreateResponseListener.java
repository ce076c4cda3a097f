package com.zenvolio.app.activity.shopping;

import android.app.Activity;
import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.business.OrderCreateResponse;

class OrderCreateResponseListener extends MyResponseListener {
    final ConfirmOrderActivity activity;

    OrderCreateResponseListener(ConfirmOrderActivity confirmOrderActivity, Context context, boolean dismissProgress) {
        super(context, dismissProgress);
        activity = confirmOrderActivity;
    }

    /**
     * After the order is created, its id is stored and the result set to RESULT_OK before the
     * second request, so the caller sees the order even if payment never starts.
     */
    public void handleCreateResponse(OrderCreateResponse orderCreateResponse) {
        super.onResponse(orderCreateResponse);
        if(orderCreateResponse.isSuccess()) {
            activity.orderId = orderCreateResponse.getRet();
            activity.setResult(Activity.RESULT_OK);
            String s = activity.messageInput.getText().toString();
            // Alipay is chosen when its box is checked; in every other case the WeChat path is
            // taken.
            if(activity.alipayBox.isChecked()) {
                activity.requestAlipayOrder(activity.orderId, s);
                return;
            } else {
                activity.requestWeixinOrder(activity.orderId, s);
                return;
            }
        } else {
            activity.dismissProgress();
            return;
        }
    }

    @Override
    public void onResponse(Object obj) {
        handleCreateResponse((OrderCreateResponse)obj);
    }
}
