/*
 * Touch listener that hides the soft keyboard on VerifyPhoneActivity and returns false so the
 * touch is not consumed.
 */
package com.zenvolio.app.activity.account;

import android.view.MotionEvent;
import android.view.View;

import com.zenvolio.app.util.CommonUtils;

class VerifyPhoneTouchListener implements View.OnTouchListener {
    final VerifyPhoneActivity activity;

    VerifyPhoneTouchListener(VerifyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        CommonUtils.hideSoftInput(activity);
        return false;
    }

}
