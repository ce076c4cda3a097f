/*
 * Handles the reply to a send-code request on the reset-password screen. It fills the info line
 * with where the code was sent and then restarts the countdown, whatever the outcome.
 */
package com.zenvolio.app.activity.account;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;

import com.garvarel.api.response.ForgetV2SendCodeResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.PhoneUtils;
import com.zenvolio.app880.R;

import java.util.concurrent.Executors;

class ForgetV2SendCodeResponseListener extends MyResponseListener {
    final ForgetPwdActivityV2 activity;

    ForgetV2SendCodeResponseListener(ForgetPwdActivityV2 forgetPwdActivityV2, Context context) {
        super(context);
        this.activity = forgetPwdActivityV2;
    }

    public void handleSendCodeResponse(ForgetV2SendCodeResponse forgetV2SendCodeResponse) {
        super.onResponse(forgetV2SendCodeResponse);
        if (!forgetV2SendCodeResponse.isSuccess()) {
            activity.infoView.setText("发送验证码失败");
        } else {
            // A null username or one without '@' is treated as a mobile number and shown with a
            // +86 prefix via PhoneUtils.formatMobile. One with '@' is treated as an email address
            // and gets a longer left-aligned notice.
            if (activity.username == null || !activity.username.contains("@")) {
                activity.infoView.setText("+86    " + PhoneUtils.formatMobile(activity.username));
            } else {
                activity.infoView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                // The dimension resource is already resolved to pixels, hence COMPLEX_UNIT_PX
                // rather than a scaled unit.
                activity.infoView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen.new_text_size_small));
                activity.infoView.setText("邮件已发至 " + activity.username + "，如果长时间没有收到邮件，请检查是否被当做垃圾邮件过滤。");
            }
            if (!activity.autoSendCode) {
                if (activity.username == null || !activity.username.contains("@")) {
                    activity.infoView.setText("+86    " + PhoneUtils.formatMobile(activity.username));
                } else {
                    activity.infoView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    activity.infoView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelSize(R.dimen.new_text_size_small));
                    activity.infoView.setText("邮件已发至 " + activity.username + "，如果长时间没有收到邮件，请检查是否被当做垃圾邮件过滤。");
                }
            }
        }
        // Runs for success and failure alike. A new scheduled executor is created because
        // ForgetCountdownFinish shut the earlier one down.
        activity.autoSendCode = false;
        activity.countdownExecutor = Executors.newSingleThreadScheduledExecutor();
        activity.startCountdown();
    }

    @Override
    public void onResponse(Object response) {
        // Untyped entry point, and the cast assumes the request was typed to
        // ForgetV2SendCodeResponse.
        handleSendCodeResponse((ForgetV2SendCodeResponse) response);
    }
}
