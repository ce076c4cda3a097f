/*
 * Ends the forgot-password countdown on the UI thread. It shuts down the activity's scheduler so
 * no further ticks run, then relabels the verify text as a resend option, darkens it and enables
 * it.
 */
package com.zenvolio.app.activity.account;

import com.zenvolio.app880.R;

class CountdownFinishUpdater implements Runnable {
    final CodeCountdownTick tick;

    CountdownFinishUpdater(CodeCountdownTick tick) {
        this.tick = tick;
    }

    @Override
    public void run() {
        this.tick.activity.scheduler.shutdown();
        this.tick.activity.verifyTv.setText("重新发送");
        this.tick.activity.verifyTv.setTextColor(this.tick.activity.getResources().getColor(R.color.new_black));
        this.tick.activity.verifyTv.setEnabled(true);
    }
}
