/*
 * Posted by the encode thread after a successful save, to open the preview.
 */
package com.zenvolio.app.video;

class RecordFinishRunnable implements Runnable {
    final FrameEncodeThread owner;

    RecordFinishRunnable(FrameEncodeThread owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.openPreview();
    }
}
