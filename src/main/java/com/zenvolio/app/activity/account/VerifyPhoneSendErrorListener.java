/*
 * Handles a network error on the bind-mobile send-code request the same way as a failed response:
 * it shows the failure text and starts the countdown.
 */
package com.zenvolio.app.activity.account;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class VerifyPhoneSendErrorListener extends MyResponseErrorListener {
    VerifyPhoneSendErrorListener(VerifyPhoneActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    final VerifyPhoneActivity activity;

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        activity.phoneInfoTv.setText("发送验证码失败");
        // Clearing firstShow here keeps a later successful send from being treated as the first
        // one.
        activity.firstShow = false;
        activity.startCountdown();
    }

}
