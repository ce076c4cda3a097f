/*
 * Touch handler for the letter side bar: the letter overlay is shown while a finger is down and
 * hidden on release or cancel. Every event, moves included, is passed on to scroll the list.
 */
package com.zenvolio.app.activity;

import android.view.MotionEvent;
import android.view.View;

class InvPhoneContactSideBarTouchListener implements View.OnTouchListener {

    final InvPhoneContactActivity activity;

    InvPhoneContactSideBarTouchListener(InvPhoneContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        try {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    activity.toastView.setVisibility(View.VISIBLE);
                }
                break;
                case MotionEvent.ACTION_UP: {
                    activity.toastView.setVisibility(View.GONE);
                }
                break;
                case MotionEvent.ACTION_CANCEL: {
                    activity.toastView.setVisibility(View.GONE);
                }
                break;
            }
            activity.scrollToLetter(event);
        } catch (Exception e) {

        }
        // Returning true consumes each touch, so the side bar keeps receiving move events after
        // the first down event.
        return true;
    }
}
