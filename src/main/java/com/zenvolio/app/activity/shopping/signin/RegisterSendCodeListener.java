/*
 * Handles the reply to a verification code request. On success it gives the activity a new
 * single-thread scheduler, starts the countdown and shows a toast. On failure it only enables the
 * verify button again.
 */
package com.zenvolio.app.activity.shopping.signin;

import android.content.Context;

import com.garvarel.api.response.RegisterV2SendCodeResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

import java.util.concurrent.Executors;

class RegisterSendCodeListener extends MyResponseListener {

    final BuyerRegisterActivity activity;

    RegisterSendCodeListener(final BuyerRegisterActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleSendCodeResponse(final RegisterV2SendCodeResponse res) {
        // The base listener handles the reply before the success check.
        super.onResponse(res);
        if (res.isSuccess()) {
            // A new scheduler is created on each successful request and replaces the one the
            // activity held.
            activity.scheduler = Executors.newSingleThreadScheduledExecutor();
            activity.startCountdown();
            CommonUtils.showToast(activity, "验证码获取成功");
        } else {
            activity.verifyButton.setEnabled(true);
        }
    }

    @Override
    public void onResponse(Object object) {
        handleSendCodeResponse((RegisterV2SendCodeResponse) object);
    }
}
