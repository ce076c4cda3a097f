package com.zenvolio.app.activity.shopping;

import android.os.Handler;
import android.os.Message;

/**
 * Fake load progress: each message adds 1 and reschedules, so the bar climbs to 97 in about ten
 * seconds.
 */
class ProgressHandler extends Handler {

    final GoodDetailActivity activity;

    ProgressHandler(GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Advances the progress bar one step every 100 ms, stopping just short of full.
        if (activity.progressBar.getProgress() <= 95) {
            activity.progressBar.setProgress(activity.progressBar.getProgress() + 1);
            activity.uiHandler.sendEmptyMessageDelayed(GoodDetailActivity.UPDATE_PROGRESS, 100);
        }
    }
}
