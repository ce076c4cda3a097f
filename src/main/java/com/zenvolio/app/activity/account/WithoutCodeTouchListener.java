/*
 * Touch listener that hides the soft keyboard on the no-verification-code registration screen and
 * returns false so the touch still reaches the view.
 */
package com.zenvolio.app.activity.account;

import android.view.MotionEvent;
import android.view.View;

import com.zenvolio.app.util.CommonUtils;

class WithoutCodeTouchListener implements View.OnTouchListener {
    final WithoutVerificationCodeRegisterActivity activity;

    WithoutCodeTouchListener(WithoutVerificationCodeRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        CommonUtils.hideSoftInput(activity);
        return false;
    }

}
