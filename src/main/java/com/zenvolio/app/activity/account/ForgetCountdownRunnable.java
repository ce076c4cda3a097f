/*
 * Each run checks the activity's counter and posts either a tick or, once the counter is zero or
 * below, the finish step; both branches go through runOnUiThread because they change views.
 */
package com.zenvolio.app.activity.account;

class ForgetCountdownRunnable implements Runnable {
    final ForgetPwdActivityV2 activity;

    ForgetCountdownRunnable(ForgetPwdActivityV2 forgetPwdActivityV2) {
        this.activity = forgetPwdActivityV2;
    }

    @Override
    public void run() {
        if (activity.countdown > 0) {
            activity.runOnUiThread(new ForgetCountdownTick(this));
        } else {
            activity.runOnUiThread(new ForgetCountdownFinish(this));
        }
    }
}
