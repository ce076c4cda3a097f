/*
 * Closes the shop filter popup on a touch while it is showing. It discards the pending choice with
 * resetSelection(false) and nulls the field, so the next popup must be built anew.
 */
package com.zenvolio.app.activity;

import android.view.MotionEvent;
import android.view.View;

class SecondaryDialogTouchListener implements View.OnTouchListener {
    final MainActivity activity;

    SecondaryDialogTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (activity.shopFilterPopup != null && activity.shopFilterPopup.isShowing()) {
            if (activity.shopFilterAdapter != null) {
                activity.shopFilterAdapter.resetSelection(false);
            }
            activity.shopFilterPopup.dismiss();
            activity.shopFilterPopup = null;
        }
        // Returning false leaves the touch unconsumed, so the view still handles it.
        return false;
    }
}
