/*
 * UI-thread step that copies recordProgress into the progress bar for long recording.
 */
package com.zenvolio.app.video;

class RecordProgressUpdater implements Runnable {
    final RecordTimerTask parent;

    RecordProgressUpdater(RecordTimerTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.progressBar.setProgress(parent.activity.recordProgress);
    }
}
