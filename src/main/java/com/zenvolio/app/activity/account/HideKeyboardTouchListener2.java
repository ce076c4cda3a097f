/*
 * On any touch of a view it is attached to, it hides the soft keyboard for the registration
 * activity. It returns false so the event is not consumed and normal handling continues.
 */
package com.zenvolio.app.activity.account;

import android.view.MotionEvent;
import android.view.View;

import com.zenvolio.app.util.CommonUtils;

class HideKeyboardTouchListener2 implements View.OnTouchListener {
    final BusinessRegisterActivity activity;

    HideKeyboardTouchListener2(BusinessRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        CommonUtils.hideSoftInput(this.activity);
        return false;
    }
}
