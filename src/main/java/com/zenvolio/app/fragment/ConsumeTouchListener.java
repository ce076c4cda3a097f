/*
 * Touch listener that returns true for every event, so the view it is set on consumes all of its
 * touches itself.
 */
package com.zenvolio.app.fragment;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener{
    final ContactsListFragment fragment;
    ConsumeTouchListener(ContactsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
