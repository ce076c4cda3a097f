/*
 * Timer step for the bind-phone countdown. The remaining seconds are kept as an Integer tag on the
 * verify button, and each run posts the display update through the activity's handler.
 */
package com.zenvolio.app.activity.account;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final BindPhoneActivity activity;

    CountdownTask(BindPhoneActivity bindPhoneActivity) {
        this.activity = bindPhoneActivity;
    }

    @Override
    public void run() {
        int countdown = ((Integer) this.activity.verifyBtn.getTag()).intValue() - 1;
        this.activity.verifyBtn.setTag(Integer.valueOf(countdown));
        // For example, a tag of 2 becomes 1 and the tick display shows 1. A tag of 1 becomes 0 and
        // the button resets.
        if (countdown <= 0) {
            this.activity.handler.post(new ResetCodeButtonRunnable(this));
        } else {
            this.activity.handler.post(new CountdownTickRunnable(this));
        }
    }
}
