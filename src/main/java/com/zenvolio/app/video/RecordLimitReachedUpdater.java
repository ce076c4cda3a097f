/*
 * UI-thread step for the long-mode limit: it shows the final progress, sets the clock text to
 * 1:00:00 and calls stopRecording with false.
 */
package com.zenvolio.app.video;

class RecordLimitReachedUpdater implements Runnable {
    final RecordTimerTask parent;

    RecordLimitReachedUpdater(RecordTimerTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.progressBar.setProgress(parent.activity.recordProgress);
        parent.activity.recordTimeText.setText("1:00:00");
        parent.activity.stopRecording(false);
    }
}
