/*
 * Touch listener that asks the outdoor detail activity to close its bottom panel when a finger
 * lifts. It reports the event as consumed only when closeBottomPanel returns true.
 */
package com.zenvolio.app.activity.outdoors;

import android.view.MotionEvent;
import android.view.View;

class ActionUpTouchListener implements View.OnTouchListener {
    final OutdoorDetailActivity activity;

    ActionUpTouchListener(OutdoorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean consumed = false;
        // Only ACTION_UP is handled. Down and move events fall through with consumed still false,
        // so the view goes on processing them.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                consumed = activity.closeBottomPanel();
                break;

        }
        return consumed;
    }
}
