/*
 * Scheduled step of the resend countdown. Each run posts CountdownTick to the UI thread while
 * countdownSeconds is positive, and CountdownFinish once it reaches zero.
 */
package com.zenvolio.app.activity.shopping.signin;

class ResendCountdown implements Runnable {
    final ShopKeeperRegisterActivity activity;

    ResendCountdown(ShopKeeperRegisterActivity activity) {
        this.activity = activity;
    }

    public void run() {
        if (this.activity.countdownSeconds > 0) {
            this.activity.runOnUiThread(new CountdownTick(this));
        } else {
            this.activity.runOnUiThread(new CountdownFinish(this));
        }
    }
}
