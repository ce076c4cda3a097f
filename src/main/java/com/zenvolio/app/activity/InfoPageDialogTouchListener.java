/*
 * On any touch, closes a showing filter popup and resets its selection with false. It returns
 * false, so the touch still goes on to normal handling.
 */
package com.zenvolio.app.activity;

import android.view.MotionEvent;
import android.view.View;

class InfoPageDialogTouchListener implements View.OnTouchListener {

    final InfoPageActivity activity;
    InfoPageDialogTouchListener(InfoPageActivity activity){
        this.activity = activity;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.filterPopup != null && activity.filterPopup.isShowing()) {
            if (activity.filterAdapter != null) {
                activity.filterAdapter.resetSelection(false);
            }
            activity.filterPopup.dismiss();
            // Nulled so that later touches skip this block until a new popup is created.
            activity.filterPopup = null;
        }
        return false;
    }
}
