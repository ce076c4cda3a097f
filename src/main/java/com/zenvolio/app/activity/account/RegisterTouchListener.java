/*
 * Touch listener that hides the soft keyboard whenever the registration form is touched.
 */
package com.zenvolio.app.activity.account;

import android.view.MotionEvent;
import android.view.View;

import com.zenvolio.app.util.CommonUtils;

class RegisterTouchListener implements View.OnTouchListener {
    final RegisterActivity activity;

    RegisterTouchListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        CommonUtils.hideSoftInput(activity);
        // Returning false leaves the event unconsumed, so scrolling and clicks on the view still
        // work.
        return false;
    }

}
