/*
 * Handles the Alipay order reply. A successful reply with a non-empty ret value starts creating a
 * conversation on the order screen, passing that value on; anything else shows a server-error
 * toast.
 */
package com.zenvolio.app.activity;

import android.content.Context;
import android.text.TextUtils;

import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.pay.AliPayOrderResponse;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

class OrderInfoAliPayResponseListener extends MyResponseListener {
    final OrderInfoActivity activity;

    OrderInfoAliPayResponseListener(OrderInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handlePayResponse(AliPayOrderResponse response) {
        super.onResponse(response);

        // A null response also falls through to the toast, after super.onResponse has already been
        // given it.
        if (response != null && response.isSuccess() && !TextUtils.isEmpty(response.getRet())) {
            activity.createConversationAsync(response.getRet());
        } else {
            CommonUtils.showToast(activity, activity.getString(R.string.server_error));
        }
    }

    @Override
    public void onResponse(Object response) {
        handlePayResponse((AliPayOrderResponse) response);
    }
}
