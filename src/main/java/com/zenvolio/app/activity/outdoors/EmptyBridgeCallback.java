/*
 * JsBridgeResponse whose accept discards the data, for bridge calls that need a callback object
 * but no reply handling.
 */
package com.zenvolio.app.activity.outdoors;

import com.zenvolio.app.jsbridge.JsBridgeResponse;

class EmptyBridgeCallback implements JsBridgeResponse {
    final OutdoorDetailActivity activity;

    EmptyBridgeCallback(OutdoorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(String data) {

    }
}
