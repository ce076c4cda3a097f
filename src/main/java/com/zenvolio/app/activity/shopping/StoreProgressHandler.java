package com.zenvolio.app.activity.shopping;

import android.os.Handler;
import android.os.Message;

/**
 * Same fake progress as the detail page, stopping at 97.
 */
class StoreProgressHandler extends Handler {

    final MyStoreActivity activity;

    StoreProgressHandler(MyStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Advances the progress bar one step every 100 ms, stopping just short of full.
        if (activity.progressBar.getProgress() <= 95) {
            activity.progressBar.setProgress(activity.progressBar.getProgress() + 1);
            activity.handler.sendEmptyMessageDelayed(1, 100);
        }
    }
}
