/*
 * Touch handler that consumes every touch on its view by always returning true, so the view's own
 * touch handling does not run.
 */
package com.zenvolio.app.activity;

import android.view.MotionEvent;
import android.view.View;

class InvPhoneContactTouchListener implements View.OnTouchListener {

    final InvPhoneContactActivity activity;

    InvPhoneContactTouchListener(InvPhoneContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
