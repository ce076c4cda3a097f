/*
 * Hides the soft keyboard on any touch on the reset-password screen, and returns false so the
 * event is not consumed and the view handles it as usual.
 */
package com.zenvolio.app.activity.account;

import android.view.MotionEvent;
import android.view.View;

import com.zenvolio.app.util.CommonUtils;

class ForgetPwdV2TouchListener implements View.OnTouchListener {
    final ForgetPwdActivityV2 activity;

    ForgetPwdV2TouchListener(ForgetPwdActivityV2 forgetPwdActivityV2) {
        this.activity = forgetPwdActivityV2;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        CommonUtils.hideSoftInput(activity);
        return false;
    }
}
