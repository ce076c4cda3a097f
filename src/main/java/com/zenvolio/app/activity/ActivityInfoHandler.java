/*
 * Advances the activity's progress bar one step per message: while progress is at most 95, each
 * handled message adds one and schedules message 1 on the activity's handler again 100 ms later,
 * so a single message starts a self-repeating chain.
 */
package com.zenvolio.app.activity;

import android.os.Handler;
import android.os.Message;

class ActivityInfoHandler extends Handler {

    final ActivityInfoActivity activity;

    ActivityInfoHandler(ActivityInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // 设置进度条
        if (activity.progressBar.getProgress() <= 95) {
            activity.progressBar.setProgress(activity.progressBar.getProgress() + 1);
            // The chain stops at 96: the message that finds 95 raises it to 96 and schedules one
            // more, which then finds 96 and does nothing.
            activity.handler.sendEmptyMessageDelayed(1, 100);
        }
    }
}
