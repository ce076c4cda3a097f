package com.zenvolio.app.activity;

/**
 * Ends the splash time of FlashActivity.
 */
class FlashNextRunnable implements Runnable {

    final FlashActivity activity;

    FlashNextRunnable(FlashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.goNext();
    }
}
