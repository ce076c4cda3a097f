/*
 * Releases the map view of LocationSendActivity by calling its onDestroy when this task runs.
 */
package com.zenvolio.app.activity;

class LocationSendDestroyRunnable implements Runnable {

    final LocationSendActivity activity;

    LocationSendDestroyRunnable(LocationSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mapView.onDestroy();
    }
}
