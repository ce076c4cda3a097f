/*
 * Hides the soft keyboard whenever the attached view on the role-creation screen is touched, and
 * returns false so normal touch handling still happens.
 */
package com.zenvolio.app.activity.account;

import android.view.MotionEvent;
import android.view.View;

import com.zenvolio.app.util.CommonUtils;

class HideKeyboardTouchListener implements View.OnTouchListener {
    final CreateRoleActivity activity;

    HideKeyboardTouchListener(CreateRoleActivity createRoleActivity) {
        this.activity = createRoleActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        CommonUtils.hideSoftInput(activity);
        return false;
    }
}
