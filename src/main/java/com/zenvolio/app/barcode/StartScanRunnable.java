package com.zenvolio.app.barcode;

/**
 * Shows the laser once layout has run, letting heights be read.
 */
class StartScanRunnable implements Runnable {

    final BarcodeCaptureActivity activity;

    StartScanRunnable(BarcodeCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showScanLaser();
    }
}
