package com.zenvolio.app.barcode;

import com.zenvolio.app.network.restful.NetworkStatusListener;

/**
 * Toggles scanning with connectivity: connected shows the laser and accepts results, disconnected
 * pauses them.
 */
class NetworkStatusHandler implements NetworkStatusListener {

    final BarcodeCaptureActivity activity;

    NetworkStatusHandler(BarcodeCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkStatusChanged(boolean connected, int networkType) {
        if (connected) {
            activity.showScanLaser();
        } else {
            activity.showNetworkHint();
        }
    }
}
