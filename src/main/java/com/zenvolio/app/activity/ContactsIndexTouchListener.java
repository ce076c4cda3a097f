/*
 * Drives the letter index bar of the contact chooser. The letter toast shows while a finger is
 * down and hides on up or cancel. Every event is then passed to the activity's onLetterBarTouch.
 */
package com.zenvolio.app.activity;

import android.view.MotionEvent;
import android.view.View;

class ContactsIndexTouchListener implements View.OnTouchListener {

    final ContactsChooseActivity activity;

    ContactsIndexTouchListener(ContactsChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // An exception from the toast or the letter handler is swallowed, so a failure here never
        // reaches the view system.
        try {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    activity.toastText.setVisibility(View.VISIBLE);
                    break;
                case MotionEvent.ACTION_UP:
                    activity.toastText.setVisibility(View.GONE);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    activity.toastText.setVisibility(View.GONE);
                    break;
            }
            activity.onLetterBarTouch(event);
        } catch (Exception e) {

        }
        // Returning true consumes the gesture, so later MOVE and UP events keep arriving at this
        // listener.
        return true;
    }
}
