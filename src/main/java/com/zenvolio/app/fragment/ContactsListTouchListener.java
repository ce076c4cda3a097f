/*
 * Shows the fragment's touch overlay while one finger is on the contacts list and hides it when
 * that gesture ends. Each single-finger event is also forwarded to handleTouch.
 */
package com.zenvolio.app.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.zenvolio.app.util.LogHelper;

class ContactsListTouchListener implements View.OnTouchListener {
    final ContactsListFragment fragment;
    ContactsListTouchListener(ContactsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // A second pointer hides the overlay and returns false, so the multi-finger event is not
        // consumed here.
        if (event.getPointerCount() != 1) {
            fragment.touchOverlay.setVisibility(View.GONE);
            return false;
        } else {
            try {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        fragment.touchOverlay.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_UP:
                        fragment.touchOverlay.setVisibility(View.GONE);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        fragment.touchOverlay.setVisibility(View.GONE);
                        break;
                    default:
                        LogHelper.log("mm", "action = " + event.getAction());
                }
                fragment.handleTouch(event);
            } catch (Exception e) {
            }
        }
        // Single-finger events count as consumed even when the switch or handleTouch throws,
        // because the exception is ignored.
        return true;
    }
}
