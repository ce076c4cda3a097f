/*
 * Hides the soft keyboard whenever the attached view is touched, and returns false so the touch
 * still reaches the view's normal handling.
 */
package com.zenvolio.app.activity;

import android.view.MotionEvent;
import android.view.View;

import com.zenvolio.app.util.CommonUtils;

class LoginBlankTouchListener implements View.OnTouchListener {
    final LoginActivity activity;

    LoginBlankTouchListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        CommonUtils.hideSoftInput(activity);
        return false;
    }
}
