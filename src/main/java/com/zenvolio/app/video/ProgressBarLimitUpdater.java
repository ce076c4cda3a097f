/*
 * Runs on the UI thread when the one-minute limit is reached: it shows the final progress, sets
 * the label to 1:00 and calls stopRecording with false.
 */
package com.zenvolio.app.video;

class ProgressBarLimitUpdater implements Runnable {
    final ProgressBarTimerTask owner;

    ProgressBarLimitUpdater(ProgressBarTimerTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.progressBar.setProgress(owner.activity.recordProgress);
        owner.activity.recordTimeText.setText("1:00");
        owner.activity.stopRecording(false);
    }
}
