/*
 * UI-thread step posted by the timer tick. It formats the recorder's currentTimestamp with
 * TimeFormat.formatElapsedDhm and shows the result in the time label.
 */
package com.zenvolio.app.video.hls;

import com.zenvolio.app.util.TimeFormat;

class UpdateTimeTask implements Runnable {
    final RecordTimerTask task;

    UpdateTimeTask(RecordTimerTask timerTask) {
        this.task = timerTask;
    }

    @Override
    public void run() {
        this.task.activity.recordTimeView.setText(TimeFormat.formatElapsedDhm(this.task.activity.currentTimestamp));
    }
}
