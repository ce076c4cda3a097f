/*
 * Ends the bind-phone countdown on the handler. It sets the verify button text back to the
 * get-code label, makes the button clickable again and sets its text color to black.
 */
package com.zenvolio.app.activity.account;

import com.zenvolio.app880.R;

class ResetCodeButtonRunnable implements Runnable {
    final CountdownTask task;

    ResetCodeButtonRunnable(CountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.activity.verifyBtn.setText("获取验证码");
        this.task.activity.verifyBtn.setClickable(true);
        this.task.activity.verifyBtn.setTextColor(this.task.activity.getResources().getColor(R.color.black));
    }
}
