/*
 * Timer tick for one-minute recording: each run adds 5 ms to recordTime and updates maxFrameCount.
 * Each progress step, 60000 divided by the bar's max (50 ms for a max of 1200), adds one to
 * recordProgress. Every 20 steps the seconds label is posted and every 40 steps a new segment is
 * requested, while reaching 1200 ends recording.
 */
package com.zenvolio.app.video;

class ProgressBarTimerTask implements Runnable {
    final VideoRecorderActivity activity;
    final float mFrameDuration;

    ProgressBarTimerTask(VideoRecorderActivity activity, float mFrameDuration) {
        this.activity = activity;
        this.mFrameDuration = mFrameDuration;
    }

    @Override
    public void run() {
        activity.recordTime += 5;
        // With mFrameDuration at 40, a recordTime of 1000 gives 25 frames.
        activity.maxFrameCount = (int) (activity.recordTime / mFrameDuration);
        if (activity.recordTime % (60000 / activity.progressBar.getMax()) == 0) {
            activity.recordProgress += 1;

            // At 1200 the limit updater is posted only while capturing, and the method returns
            // before any other update; the largest label posted before this point is 59, shown as
            // 00:59.
            if (activity.recordProgress >= 1200) {
                if (activity.isCapturing)
                    activity.runOnUiThread(new ProgressBarLimitUpdater(this));
                return;
            }

            activity.runOnUiThread(new ProgressBarUpdater(this));
            if (activity.recordProgress % 20 == 0) {
                int seconds = activity.recordProgress / 20;
                activity.runOnUiThread(new MinuteLabelUpdater(this, seconds));
            }
            if (activity.recordProgress % 40 == 0) {
                activity.needNewSegment = true;
            }
        }
    }
}
