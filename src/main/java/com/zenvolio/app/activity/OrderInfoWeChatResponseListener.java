/*
 * Handles the WeChat order reply. When all four payment fields are present, it creates a pay
 * helper on the activity, registers the app with WeixinShareHelper and posts the payment runnable
 * 200 ms later. If any field is missing, it shows a server-error toast.
 */
package com.zenvolio.app.activity;

import android.content.Context;
import android.text.TextUtils;

import com.zenvolio.app.login.WeixinPayHelper;
import com.zenvolio.app.login.WeixinShareHelper;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.pay.WeChatOrderResponse;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

class OrderInfoWeChatResponseListener extends MyResponseListener {
    final OrderInfoActivity activity;

    OrderInfoWeChatResponseListener(OrderInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleWeChatOrderResponse(WeChatOrderResponse response) {
        super.onResponse(response);

        // A null or unsuccessful response does nothing beyond the base handling and shows no
        // toast, unlike the missing-field case.
        if (response != null && response.isSuccess()) {
            if (!TextUtils.isEmpty(response.getRet1())
                    && !TextUtils.isEmpty(response.getRet())
                    && !TextUtils.isEmpty(response.getTimestamp())
                    && !TextUtils.isEmpty(response.getSign())) {
                // The helper is set before the runnable is posted, because the runnable reads
                // activity.payHelper when it runs.
                activity.payHelper = new WeixinPayHelper();

                WeixinShareHelper.registerApp(activity);

                activity.handler.postDelayed(new OrderInfoWeChatPayRunnable(this, response), 200);
            } else {
                CommonUtils.showToast(activity, activity.getString(R.string.server_error));
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        handleWeChatOrderResponse((WeChatOrderResponse) response);
    }
}
