/*
 * Timer tick for long recording: each run adds 5 ms to recordTime and updates maxFrameCount. On
 * each whole second it posts the progress and clock-text updates, with recordProgress rising once
 * every 3 s and a new segment requested every 5 s. Recording stops once progress passes 1200,
 * which happens at 3603000 ms.
 */
package com.zenvolio.app.video;

class RecordTimerTask implements Runnable {
    final VideoRecorderActivity activity;
    final float mFrameDuration;

    RecordTimerTask(VideoRecorderActivity activity, float mFrameDuration) {
        this.activity = activity;
        this.mFrameDuration = mFrameDuration;
    }

    @Override
    public void run() {
        activity.recordTime += 5;
        activity.maxFrameCount = (int) (activity.recordTime / mFrameDuration);
        if (activity.recordTime % 1000 == 0) {
            if (activity.recordTime % 3000 == 0)
                activity.recordProgress += 1;

            // At 1201 the limit updater is posted only while capturing, and the return skips the
            // per-second updates.
            if (activity.recordProgress > 1200) {
                if (activity.isCapturing)
                    activity.runOnUiThread(new RecordLimitReachedUpdater(
                            this));
                return;
            }

            activity.runOnUiThread(new RecordProgressUpdater(this));
            activity.runOnUiThread(new RecordTimeTextUpdater(this));
            if (activity.recordTime % 5000 == 0) {
                activity.needNewSegment = true;
            }
        }
    }
}
