/*
 * Handler bound to the creating thread's looper that drives two UI effects: message 0 reveals the
 * emoji panel, and message 1 advances the page progress bar by one step every 100 ms.
 */
package com.zenvolio.app.activity.outdoors;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ProgressHandler extends Handler {
    final OutdoorDetailActivity activity;

    ProgressHandler(OutdoorDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                activity.emojiPanel.setVisibility(View.VISIBLE);
                break;
            case 1:
                // The loop re-posts itself while progress is at most 95. Starting from 0 it ticks
                // 96 times, about 9.6 seconds, and stops at 96.
                if (activity.progressBar.getProgress() <= 95) {
                    activity.progressBar.setProgress(activity.progressBar.getProgress() + 1);
                    activity.progressHandler.sendEmptyMessageDelayed(1, 100L);
                }
                break;
        }
    }
}
