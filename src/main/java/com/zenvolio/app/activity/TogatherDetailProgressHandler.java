/*
 * Main-thread handler that advances the page progress bar by one per message and posts the next
 * step after 100 ms through the activity's handler. It stops once progress passes 95, so the bar
 * reaches at most 96.
 */
package com.zenvolio.app.activity;

import android.os.Handler;
import android.os.Message;

class TogatherDetailProgressHandler extends Handler {

    final TogatherDetailActivity activity;

    TogatherDetailProgressHandler(TogatherDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (activity.progressBar.getProgress() <= 95) {
            activity.progressBar.setProgress(activity.progressBar.getProgress() + 1);
            activity.handler.sendEmptyMessageDelayed(1, 100);
        }
    }
}
