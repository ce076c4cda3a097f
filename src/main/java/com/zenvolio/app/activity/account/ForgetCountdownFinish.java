/*
 * Ends the reset-password countdown by shutting down the activity's scheduled executor, which
 * cancels the periodic step, and then re-enables the send button with the resend label.
 */
package com.zenvolio.app.activity.account;

class ForgetCountdownFinish implements Runnable {
    final ForgetCountdownRunnable owner;

    ForgetCountdownFinish(ForgetCountdownRunnable forgetCountdownRunnable) {
        this.owner = forgetCountdownRunnable;
    }

    @Override
    public void run() {
        owner.activity.countdownExecutor.shutdown();
        owner.activity.sendCodeButton.setText("重新发送");
        owner.activity.sendCodeButton.setEnabled(true);
    }
}
