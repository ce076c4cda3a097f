/*
 * When sending a code from the reset screen fails, shows a failure message, clears the auto-send
 * flag and restarts the countdown so the user can try again once it ends.
 */
package com.zenvolio.app.activity.account;

import android.content.Context;

import com.zenvolio.app.network.restful.MyResponseErrorListener;

import java.util.concurrent.Executors;

class ForgetV2SendCodeErrorListener extends MyResponseErrorListener {
    final ForgetPwdActivityV2 activity;

    ForgetV2SendCodeErrorListener(ForgetPwdActivityV2 forgetPwdActivityV2, Context context) {
        super(context);
        this.activity = forgetPwdActivityV2;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        super.onErrorResponse(volleyError);
        activity.infoView.setText("发送验证码失败");
        activity.autoSendCode = false;
        // A fresh executor is needed because ForgetCountdownFinish shuts the previous one down,
        // and a shut-down executor rejects new tasks.
        activity.countdownExecutor = Executors.newSingleThreadScheduledExecutor();
        activity.startCountdown();
    }
}
