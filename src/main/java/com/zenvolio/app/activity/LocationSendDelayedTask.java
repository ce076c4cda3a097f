/*
 * Runs once after the delay posted by the location listener, and reverse-geocodes the map centre
 * only if the owning activity is still active by then.
 */
package com.zenvolio.app.activity;

class LocationSendDelayedTask implements Runnable {
    final LocationSendLocationListener locationListener;

    LocationSendDelayedTask(LocationSendLocationListener locationListener) {
        this.locationListener = locationListener;
    }

    @Override
    public void run() {
        if (locationListener.activity.active) {
            locationListener.activity.reverseGeocodeCenter();
        }
    }
}
