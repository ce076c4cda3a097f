/*
 * Handles messages for the location-send screen: when the screen type is 1, any incoming message
 * shows the location tip, whatever msg carries.
 */
package com.zenvolio.app.activity;

import android.os.Handler;
import android.os.Message;

class LocationSendHandler extends Handler {
    final LocationSendActivity activity;

    LocationSendHandler(LocationSendActivity activity) {
        this.activity = activity;
    }




    @Override
    public void handleMessage(Message msg) {
        if (activity.type == 1) {
            activity.showLocationTip();
        }
        super.handleMessage(msg);
    }



}
