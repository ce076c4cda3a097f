/*
 * Handles the registration send-code response. On success it tells the user where the code was
 * sent and starts a countdown on a fresh single-thread scheduler. A failure gets only the base
 * handling, with no toast and no countdown.
 */
package com.zenvolio.app.activity.account;

import android.content.Context;

import com.garvarel.api.response.RegisterV2SendCodeResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

import java.util.concurrent.Executors;

class RegisterCodeResponseListener extends MyResponseListener {
    final BusinessRegisterActivity activity;

    RegisterCodeResponseListener(BusinessRegisterActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleSendCodeResult(RegisterV2SendCodeResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            // A username containing "@" is treated as an email address, and the toast also
            // suggests checking the spam filter. Any other value, including null, goes to the
            // phone message with a +86 prefix.
            if (this.activity.username != null && this.activity.username.contains("@")) {
                CommonUtils.showToast(this.activity, "验证码已发送到邮箱：" + this.activity.username + "，如果长时间没有收到邮件，请检查是否被当做垃圾邮件过滤。");
            } else {
                CommonUtils.showToast(this.activity, "验证码已经发送到手机：+86 " + this.activity.username);
            }

            // A new executor is created for each countdown because the previous one may already be
            // shut down and would reject new tasks.
            this.activity.scheduler = Executors.newSingleThreadScheduledExecutor();
            this.activity.startCountdown();
        }
    }

    @Override
    public void onResponse(Object o) {
        handleSendCodeResult((RegisterV2SendCodeResponse) o);
    }
}
