/*
 * Hides the soft keyboard on any touch of the attached view, and returns false so the touch still
 * reaches the view's normal handling.
 */
package com.zenvolio.app.activity.account;

import android.view.MotionEvent;
import android.view.View;

import com.zenvolio.app.util.CommonUtils;

class ForgetPwdTouchListener implements View.OnTouchListener {
    final ForgetPwdActivity activity;

    ForgetPwdTouchListener(ForgetPwdActivity forgetPwdActivity) {
        this.activity = forgetPwdActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        CommonUtils.hideSoftInput(activity);
        return false;
    }
}
