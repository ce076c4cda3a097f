/*
 * Ends the verification-code countdown of the activity reached through BusinessRegisterRunnable by
 * shutting down its scheduler, then re-enables the send button with the resend label.
 */
package com.zenvolio.app.activity.account;

class BindCountdownFinish implements Runnable {
    final BusinessRegisterRunnable outer;

    BindCountdownFinish(BusinessRegisterRunnable runnable) {
        this.outer = runnable;
    }

    @Override
    public void run() {
        outer.businessActivity.scheduler.shutdown();
        outer.businessActivity.sendCodeButton.setText("重新发送");
        outer.businessActivity.sendCodeButton.setEnabled(true);
    }
}
