/*
 * Shows the remaining seconds on the send-code button and then decrements the shared counter, so a
 * tick at 60 shows "60秒" and leaves 59.
 */
package com.zenvolio.app.activity.account;

class BindCountdownTick implements Runnable {
    final BusinessRegisterRunnable outer;

    BindCountdownTick(BusinessRegisterRunnable runnable) {
        this.outer = runnable;
    }

    @Override
    public void run() {
        outer.businessActivity.sendCodeButton.setText(outer.businessActivity.countdownSeconds + "秒");
        outer.businessActivity.countdownSeconds--;
    }
}
