/*
 * UI-thread step of the resend countdown. It shows countdownSeconds on verifyButton, then
 * decrements it so the next ResendCountdown run sees the smaller value.
 */
package com.zenvolio.app.activity.shopping.signin;

import com.zenvolio.app880.R;

class CountdownTick implements Runnable {
    final ResendCountdown countdown;

    CountdownTick(ResendCountdown countdown) {
        this.countdown = countdown;
    }

    public void run() {
        // The resend_second pattern gets two apostrophes appended and is formatted with the
        // current countdownSeconds.
        this.countdown.activity.verifyButton.setText(String.format(new StringBuilder(String.valueOf(this.countdown.activity.getString(R.string.resend_second))).append("''").toString(), new Object[]{Integer.valueOf(this.countdown.activity.countdownSeconds)}));
        ShopKeeperRegisterActivity shopKeeperRegisterActivity = this.countdown.activity;
        shopKeeperRegisterActivity.countdownSeconds = shopKeeperRegisterActivity.countdownSeconds - 1;
    }
}
