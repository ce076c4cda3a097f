/*
 * Recording clock tick that shares its state with the recorder activity. While not paused, each
 * run adds 2 to currentTimestamp and recomputes maxFrames. On each multiple of 1000 it posts
 * progress and time updates to the UI thread, and every 10000 it flags a pending segment. Once
 * frameCounter passes 1200 while recording, it posts a UI reset that stops recording instead.
 */
package com.zenvolio.app.video.hls;

class RecordTimerTask implements Runnable {
    final HLSRecorderActivity activity;
    final float divisor;


    RecordTimerTask(HLSRecorderActivity recorderActivity, float divisor) {
        this.activity = recorderActivity;
        this.divisor = divisor;
    }

    @Override
    public void run() {
        if (!this.activity.paused) {
            this.activity.currentTimestamp += 2;
            // Example: with divisor 40, a timestamp of 2000 gives 50 frames.
            this.activity.maxFrames = (int) (this.activity.currentTimestamp / divisor);
            if (this.activity.currentTimestamp % 1000 == 0) {
                // frameCounter advances once every 3000 units, so 1200 steps take 3,600,000 units.
                if (this.activity.currentTimestamp % 3000 == 0) {
                    this.activity.frameCounter++;
                }
                // 1200 progress steps make up the one-hour limit (shown as 1:00:00)
                if (this.activity.frameCounter <= 1200) {
                    this.activity.runOnUiThread(new UpdateProgressTask(this));
                    this.activity.runOnUiThread(new UpdateTimeTask(this));
                    // segmentPending is only set here; this tick never clears it.
                    if (this.activity.currentTimestamp % 10000 == 0) {
                        this.activity.segmentPending = true;
                    }
                } else if (this.activity.recording) {
                    this.activity.runOnUiThread(new ResetUiTask(this));
                }
            }
        }
    }
}
