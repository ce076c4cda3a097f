/*
 * On any touch, closes a showing area popup and resets its selection with false. It returns false,
 * so the touch still goes on to normal handling.
 */
package com.zenvolio.app.activity;

import android.view.MotionEvent;
import android.view.View;

class InfoPageThirdDialogTouchListener implements View.OnTouchListener {

    final InfoPageActivity activity;
    InfoPageThirdDialogTouchListener(InfoPageActivity activity){
        this.activity = activity;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.areaPopup != null && activity.areaPopup.isShowing()) {
            if (activity.areaAdapter != null) {
                activity.areaAdapter.resetSelection(false);
            }
            activity.areaPopup.dismiss();
            // Nulled so that later touches skip this block until a new area popup is created.
            activity.areaPopup = null;
        }
        return false;
    }
}
