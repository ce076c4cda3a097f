/*
 * Handles the send-code response for ShopKeeperRegisterActivity. On success it starts the resend
 * countdown on a fresh single-thread scheduler and shows a toast; on failure it re-enables
 * verifyButton.
 */
package com.zenvolio.app.activity.shopping.signin;

import android.content.Context;

import com.garvarel.api.response.RegisterV2SendCodeResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

import java.util.concurrent.Executors;

class ShopKeeperSendCodeListener extends MyResponseListener {
    final ShopKeeperRegisterActivity activity;

    ShopKeeperSendCodeListener(ShopKeeperRegisterActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleSendCodeResponse(RegisterV2SendCodeResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            // A new executor is created on every success, because CountdownFinish shuts the
            // previous one down and a shut-down executor cannot be reused.
            this.activity.countdownExecutor = Executors.newSingleThreadScheduledExecutor();
            this.activity.startCountdown();
            CommonUtils.showToast(this.activity, "验证码获取成功");
        } else {
            this.activity.verifyButton.setEnabled(true);
        }
    }

    @Override
    public void onResponse(Object o) {
        handleSendCodeResponse((RegisterV2SendCodeResponse) o);
    }
}
