/*
 * Posted on the activity's handler during the bind-phone countdown. It writes the tag's remaining
 * seconds into the verify button text, keeps the button unclickable and greys its text.
 */
package com.zenvolio.app.activity.account;

import com.zenvolio.app880.R;

class CountdownTickRunnable implements Runnable {
    final CountdownTask task;

    CountdownTickRunnable(CountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.activity.verifyBtn.setText("重发（" + this.task.activity.verifyBtn.getTag().toString() + "″）");
        this.task.activity.verifyBtn.setClickable(false);
        this.task.activity.verifyBtn.setTextColor(this.task.activity.getResources().getColor(R.color.login_gray));
    }
}
