package com.zenvolio.app.video.hls;

/**
 * Runs on the UI thread and sets the window soft input mode to 19.
 */
class SetSoftInputModeTask implements Runnable {
    final HLSRecorderActivity activity;

    SetSoftInputModeTask(HLSRecorderActivity hLSRecorderActivity) {
        this.activity = hLSRecorderActivity;
    }

    @Override
    public void run() {
        this.activity.getWindow().setSoftInputMode(19);
    }
}
