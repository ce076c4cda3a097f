/*
 * Receives the bind-mobile send-code response. It shows the formatted number or a failure notice,
 * then starts the resend countdown in either case.
 */
package com.zenvolio.app.activity.account;

import android.content.Context;

import com.garvarel.api.response.UsersBindmobileSendResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.PhoneUtils;

class VerifyPhoneSendCodeListener extends MyResponseListener<UsersBindmobileSendResponse> {
    final VerifyPhoneActivity activity;

    VerifyPhoneSendCodeListener(VerifyPhoneActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(UsersBindmobileSendResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            activity.phoneInfoTv.setText("+86    " + PhoneUtils.formatMobile(activity.phone));
            // firstShow suppresses the "code sent" toast on the first send, and it is cleared
            // right after.
            if (!activity.firstShow) {
                CommonUtils.showToast(activity, "验证码已经发送到手机：+86 " + activity.phone);
            }
        } else {
            activity.phoneInfoTv.setText("发送验证码失败");
        }
        activity.firstShow = false;
        // Runs on both success and failure, so the resend button is always locked for the
        // countdown.
        activity.startCountdown();
    }

}
