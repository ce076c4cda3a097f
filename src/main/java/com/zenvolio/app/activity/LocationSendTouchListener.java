/*
 * Reverse-geocodes the map centre on every touch event when the screen type is not 1. It returns
 * false, so the map still handles the gesture itself.
 */
package com.zenvolio.app.activity;

import android.view.MotionEvent;
import android.view.View;

class LocationSendTouchListener implements View.OnTouchListener {
    final LocationSendActivity activity;

    LocationSendTouchListener(LocationSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.type != 1) {
            activity.reverseGeocodeCenter();
        }
        return false;
    }
}
