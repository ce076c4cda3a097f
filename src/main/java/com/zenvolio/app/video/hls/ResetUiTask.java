/*
 * UI-thread step posted once the one-hour limit is reached. It shows the final progress, pins the
 * time label to 1:00:00 and stops the recording threads.
 */
package com.zenvolio.app.video.hls;

class ResetUiTask implements Runnable {
    final RecordTimerTask task;

    ResetUiTask(RecordTimerTask timerTask) {
        this.task = timerTask;
    }

    @Override
    public void run() {
        this.task.activity.progressBar.setProgress(this.task.activity.frameCounter);
        this.task.activity.recordTimeView.setText("1:00:00");
        this.task.activity.stopRecordingThreads(false);
    }
}
