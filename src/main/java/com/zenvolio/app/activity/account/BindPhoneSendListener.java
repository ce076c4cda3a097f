/*
 * Receives the bind-phone send-code response and sets the activity's verify button from it. On
 * success it makes the button unclickable, starts the activity's countdown and toasts that the
 * code was sent. On failure it shows the server's sub-message and leaves the button clickable for
 * another attempt.
 */
package com.zenvolio.app.activity.account;

import android.content.Context;

import com.garvarel.api.response.UsersBindmobileSendResponse;
import com.zenvolio.app.network.restful.MyResponseListener;

class BindPhoneSendListener extends MyResponseListener {
    final BindPhoneActivity activity;

    BindPhoneSendListener(BindPhoneActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleSendResult(UsersBindmobileSendResponse response) {
        if (response.isSuccess()) {
            // The button is made unclickable before the countdown starts, so a second tap cannot
            // send another code while the countdown runs.
            activity.verifyBtn.setClickable(false);
            activity.startCountdown();
            BindPhoneActivity.showToast(activity, "验证码已经发送到您的手机\n请查收");
        } else {
            BindPhoneActivity.showToast(activity, response.getSubMsg());
            activity.verifyBtn.setClickable(true);
        }
    }

    @Override
    public void onResponse(Object obj) {
        // The cast assumes the request was built for UsersBindmobileSendResponse; any other type
        // throws ClassCastException.
        handleSendResult((UsersBindmobileSendResponse) obj);
    }
}
