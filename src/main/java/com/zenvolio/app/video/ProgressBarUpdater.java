/*
 * UI-thread step that copies the activity's recordProgress into the progress bar.
 */
package com.zenvolio.app.video;

class ProgressBarUpdater implements Runnable {
    final ProgressBarTimerTask owner;

    ProgressBarUpdater(ProgressBarTimerTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.progressBar.setProgress(owner.activity.recordProgress);
    }
}
