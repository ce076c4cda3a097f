/*
 * Receives the Alipay order-creation response for ConfirmOrderActivity and branches on its success
 * flag. On success it sets RESULT_OK and passes the returned payload to accessCheckPayResult. On
 * failure it dismisses progress and calls openDetailAndFinish.
 */
package com.zenvolio.app.activity.shopping;

import android.app.Activity;
import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.business.AlipayOrderCreateResponse;

class AlipayOrderResponseListener extends MyResponseListener {
    final ConfirmOrderActivity activity;

    /**
     * dismissProgress is handed to the base listener unchanged.
     */
    AlipayOrderResponseListener(ConfirmOrderActivity confirmOrderActivity, Context context, boolean dismissProgress) {
        super(context, dismissProgress);
        activity = confirmOrderActivity;
    }

    public void handleAlipayCreateResponse(AlipayOrderCreateResponse alipayOrderCreateResponse) {
        super.onResponse(alipayOrderCreateResponse);
        if(alipayOrderCreateResponse.isSuccess()) {
            // RESULT_OK is set before the pay-result step, so it stands whatever that step does
            // later.
            activity.setResult(Activity.RESULT_OK);
            ConfirmOrderActivity.accessCheckPayResult(activity, alipayOrderCreateResponse.getRet());
            return;
        } else {
            activity.dismissProgress();
            activity.openDetailAndFinish();
            return;
        }
    }

    @Override
    public void onResponse(Object obj) {
        // The cast expects the request to deliver an AlipayOrderCreateResponse; any other type
        // throws ClassCastException.
        handleAlipayCreateResponse((AlipayOrderCreateResponse)obj);
    }
}
