/*
 * Handles the forgot-password send-code response. After the base handling it toasts only on
 * success. In every case it replaces the activity's scheduler with a new single-thread scheduled
 * executor and starts the countdown.
 */
package com.zenvolio.app.activity.account;

import android.content.Context;

import com.garvarel.api.response.ForgetV2SendCodeResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

import java.util.concurrent.Executors;

class ForgetCodeResponseListener extends MyResponseListener {
    final BusinessForgetPwdActivity activity;

    ForgetCodeResponseListener(BusinessForgetPwdActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleSendCodeResult(ForgetV2SendCodeResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            CommonUtils.showToast(this.activity, "验证码发送成功");
        }
        // A new executor is needed each time because CountdownFinishUpdater shuts the previous one
        // down, and a shut-down executor accepts no new tasks.
        this.activity.scheduler = Executors.newSingleThreadScheduledExecutor();
        this.activity.startCountdown();
    }

    @Override
    public void onResponse(Object o) {
        handleSendCodeResult((ForgetV2SendCodeResponse) o);
    }
}
