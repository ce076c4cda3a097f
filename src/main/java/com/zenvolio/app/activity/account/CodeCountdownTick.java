/*
 * Reads the forgot-password countdown once per run and hands the view work to the UI thread. While
 * seconds remain it posts a text update, and at zero it posts the finishing step.
 */
package com.zenvolio.app.activity.account;

class CodeCountdownTick implements Runnable {
    final BusinessForgetPwdActivity activity;

    CodeCountdownTick(BusinessForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.countdownSeconds > 0) {
            this.activity.runOnUiThread(new CountdownTextUpdater(this));
        } else {
            this.activity.runOnUiThread(new CountdownFinishUpdater(this));
        }
    }
}
