/*
 * UI-thread step posted by the timer tick that copies the recorder's frameCounter into the
 * progress bar.
 */
package com.zenvolio.app.video.hls;

class UpdateProgressTask implements Runnable {
    final RecordTimerTask task;

    UpdateProgressTask(RecordTimerTask timerTask) {
        this.task = timerTask;
    }

    @Override
    public void run() {
        this.task.activity.progressBar.setProgress(this.task.activity.frameCounter);
    }
}
