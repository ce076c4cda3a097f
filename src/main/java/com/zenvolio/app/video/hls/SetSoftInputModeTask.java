package com.zenvolio.app.video.hls;

import android.view.WindowManager;

/**
 * Runs on the UI thread and sets the window soft input mode: keyboard always hidden, window resized.
 */
class SetSoftInputModeTask implements Runnable {
    final HLSRecorderActivity activity;

    SetSoftInputModeTask(HLSRecorderActivity hLSRecorderActivity) {
        this.activity = hLSRecorderActivity;
    }

    @Override
    public void run() {
        this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
