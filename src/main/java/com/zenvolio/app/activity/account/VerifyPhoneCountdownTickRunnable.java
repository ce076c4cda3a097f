/*
 * One countdown tick run on the UI thread: it keeps the resend view disabled, shows the seconds
 * left, then decrements them.
 */
package com.zenvolio.app.activity.account;

class VerifyPhoneCountdownTickRunnable implements Runnable {
    final VerifyPhoneCountdownRunnable parent;

    VerifyPhoneCountdownTickRunnable(VerifyPhoneCountdownRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.resendTv.setEnabled(false);
        parent.activity.resendTv.setText(parent.activity.countdownSeconds + "秒");
        // Decrementing after display means a start of 60 shows 60 down to 1, and the end step runs
        // once 0 is reached.
        parent.activity.countdownSeconds--;
    }

}
