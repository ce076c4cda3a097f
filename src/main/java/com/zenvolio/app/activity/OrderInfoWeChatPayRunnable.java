/*
 * Runs the WeChat payment step on the activity's handler. It shows progress, then calls the pay
 * helper with ret1, ret, timestamp and sign, the four fields the response listener checked were
 * non-empty before posting.
 */
package com.zenvolio.app.activity;

import com.zenvolio.app.network.restful.request.pay.WeChatOrderResponse;

class OrderInfoWeChatPayRunnable implements Runnable{
    final OrderInfoWeChatResponseListener outerListener;
    final WeChatOrderResponse response;

    OrderInfoWeChatPayRunnable(OrderInfoWeChatResponseListener outerListener, WeChatOrderResponse response) {
        super();
        this.outerListener = outerListener;
        this.response = response;
    }

    @Override
    public void run() {
        outerListener.activity.showProgress();

        outerListener.activity.payHelper.pay(response.getRet1(),
                response.getRet(), response.getTimestamp(),
                response.getSign());
    }
}
