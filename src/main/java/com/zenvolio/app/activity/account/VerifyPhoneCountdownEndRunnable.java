/*
 * Final step of the resend countdown, run on the UI thread: stops the countdown executor and
 * re-enables the resend text.
 */
package com.zenvolio.app.activity.account;

class VerifyPhoneCountdownEndRunnable implements Runnable {
    final VerifyPhoneCountdownRunnable parent;

    VerifyPhoneCountdownEndRunnable(VerifyPhoneCountdownRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // Shutting down the executor stops further scheduled countdown runs.
        parent.activity.countdownExecutor.shutdown();
        parent.activity.resendTv.setText("重新发送");
        parent.activity.resendTv.setEnabled(true);
    }

}
