/*
 * Countdown step that checks the remaining seconds on VerifyPhoneActivity and posts either a tick
 * or the end step to the UI thread.
 */
package com.zenvolio.app.activity.account;

class VerifyPhoneCountdownRunnable implements Runnable {
    final VerifyPhoneActivity activity;

    VerifyPhoneCountdownRunnable(VerifyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.countdownSeconds > 0) {
            // runOnUiThread keeps every view change on the main thread.
            activity.runOnUiThread(new VerifyPhoneCountdownTickRunnable(this));
        } else {
            activity.runOnUiThread(new VerifyPhoneCountdownEndRunnable(this));
        }
    }

}
