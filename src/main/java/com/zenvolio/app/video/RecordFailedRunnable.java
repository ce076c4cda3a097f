/*
 * Posted by the encode thread after a failed write, to show the recording error.
 */
package com.zenvolio.app.video;

class RecordFailedRunnable implements Runnable {
    final FrameEncodeThread owner;

    RecordFailedRunnable(FrameEncodeThread owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.showRecordError();
    }
}
