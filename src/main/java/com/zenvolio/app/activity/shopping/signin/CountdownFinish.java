/*
 * Runs on the UI thread once the resend countdown reaches zero: it stops the scheduled executor
 * and restores verifyButton as an enabled resend button.
 */
package com.zenvolio.app.activity.shopping.signin;

import com.zenvolio.app880.R;

class CountdownFinish implements Runnable {
    final ResendCountdown countdown;

    CountdownFinish(ResendCountdown countdown) {
        this.countdown = countdown;
    }

    public void run() {
        // Shutdown comes first so no further ticks are scheduled.
        this.countdown.activity.countdownExecutor.shutdown();
        this.countdown.activity.verifyButton.setText(this.countdown.activity.getString(R.string.resend));
        this.countdown.activity.verifyButton.setTextColor(this.countdown.activity.getResources().getColor(R.color.new_black));
        this.countdown.activity.verifyButton.setEnabled(true);
    }
}
