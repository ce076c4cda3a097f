/*
 * On any touch, closes a showing category popup and resets its selection with false. It returns
 * false, so the touch still reaches normal handling.
 */
package com.zenvolio.app.activity;

import android.view.MotionEvent;
import android.view.View;

class InfoPageSecondDialogTouchListener implements View.OnTouchListener {

    final InfoPageActivity activity;
    InfoPageSecondDialogTouchListener(InfoPageActivity activity){
        this.activity = activity;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.categoryPopup != null && activity.categoryPopup.isShowing()) {
            if (activity.categoryAdapter != null) {
                activity.categoryAdapter.resetSelection(false);
            }
            activity.categoryPopup.dismiss();
            // Nulled so that later touches skip this block until a new category popup is created.
            activity.categoryPopup = null;
        }
        return false;
    }
}
