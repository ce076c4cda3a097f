/*
 * Writes the remaining forgot-password seconds into the verify text, then decrements the shared
 * counter, so the text shows the value from before the decrement.
 */
package com.zenvolio.app.activity.account;

class CountdownTextUpdater implements Runnable {
    final CodeCountdownTick tick;

    CountdownTextUpdater(CodeCountdownTick tick) {
        this.tick = tick;
    }

    @Override
    public void run() {
        this.tick.activity.verifyTv.setText(String.format("重发（%d'')", new Object[]{Integer.valueOf(this.tick.activity.countdownSeconds)}));
        this.tick.activity.countdownSeconds--;
    }
}
