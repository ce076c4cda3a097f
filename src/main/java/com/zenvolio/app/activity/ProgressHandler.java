package com.zenvolio.app.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Moves the progress bar forward by one every 100 ms.
 */
class ProgressHandler extends Handler {

    final EventInfoActivity activity;

    ProgressHandler(EventInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Advance the progress bar one step at a time until it nears completion
        if (activity.progressBar.getProgress() <= 95) {
            activity.progressBar.setProgress(activity.progressBar.getProgress() + 1);
            // This re-posts on timeoutHandler rather than on this handler.
            activity.timeoutHandler.sendEmptyMessageDelayed(1, 100);
        }
    }
}
