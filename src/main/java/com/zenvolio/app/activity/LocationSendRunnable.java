/*
 * Reverse-geocodes the map centre when run, and skips the work if the activity is no longer
 * active.
 */
package com.zenvolio.app.activity;

class LocationSendRunnable implements Runnable {
    final LocationSendActivity activity;

    LocationSendRunnable(LocationSendActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        if (activity.active) {
            activity.reverseGeocodeCenter();
        }
    }
}
