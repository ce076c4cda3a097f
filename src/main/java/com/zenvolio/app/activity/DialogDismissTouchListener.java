/*
 * Closes the outdoor filter popup on a touch while it is showing. It discards the pending choice
 * with resetSelection(false) and nulls the field, so the next popup must be built anew.
 */
package com.zenvolio.app.activity;

import android.view.MotionEvent;
import android.view.View;

class DialogDismissTouchListener implements View.OnTouchListener {
    final MainActivity activity;

    DialogDismissTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (activity.outdoorFilterPopup != null && activity.outdoorFilterPopup.isShowing()) {
            if (activity.outdoorFilterAdapter != null) {
                activity.outdoorFilterAdapter.resetSelection(false);
            }
            activity.outdoorFilterPopup.dismiss();
            activity.outdoorFilterPopup = null;
        }
        // Returning false leaves the touch unconsumed, so the view still handles it.
        return false;
    }
}
