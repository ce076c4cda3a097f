/*
 * Shows the remaining count on the send-code button and then decrements it, so with countdown at 3
 * the button reads "3秒" and the counter becomes 2.
 */
package com.zenvolio.app.activity.account;

class ForgetCountdownTick implements Runnable {
    final ForgetCountdownRunnable owner;

    ForgetCountdownTick(ForgetCountdownRunnable forgetCountdownRunnable) {
        this.owner = forgetCountdownRunnable;
    }

    @Override
    public void run() {
        owner.activity.sendCodeButton.setText(owner.activity.countdown + "秒");
        owner.activity.countdown--;
    }
}
