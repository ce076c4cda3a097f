/*
 * Receives the Weixin pay order response for ConfirmOrderActivity. On success it sets RESULT_OK
 * and passes ret1, ret, timestamp and sign from the response to
 * ConfirmOrderActivity.accessStartAlipay. On failure it dismisses progress and calls
 * openDetailAndFinish.
 */
package com.zenvolio.app.activity.shopping;

import android.app.Activity;
import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.business.WeixinPayOrderCreateResponse;

class WeixinOrderResponseListener extends MyResponseListener {
    final ConfirmOrderActivity activity;

    /**
     * dismissProgress is handed to the base listener unchanged.
     */
    WeixinOrderResponseListener(ConfirmOrderActivity confirmOrderActivity, Context context, boolean dismissProgress) {
        super(context, dismissProgress);
        activity = confirmOrderActivity;
    }

    public void handleWeixinCreateResponse(WeixinPayOrderCreateResponse weixinPayOrderCreateResponse) {
        super.onResponse(weixinPayOrderCreateResponse);
        if(weixinPayOrderCreateResponse.isSuccess()) {
            activity.setResult(Activity.RESULT_OK);
            // Argument order matters: ret1 comes before ret, then timestamp and sign.
            ConfirmOrderActivity.accessStartAlipay(activity, weixinPayOrderCreateResponse.getRet1(), weixinPayOrderCreateResponse.getRet(), weixinPayOrderCreateResponse.getTimestamp(), weixinPayOrderCreateResponse.getSign());
            return;
        } else {
            activity.dismissProgress();
            activity.openDetailAndFinish();
            return;
        }
    }

    @Override
    public void onResponse(Object obj) {
        // The cast expects a WeixinPayOrderCreateResponse; any other type throws
        // ClassCastException.
        handleWeixinCreateResponse((WeixinPayOrderCreateResponse)obj);
    }
}
