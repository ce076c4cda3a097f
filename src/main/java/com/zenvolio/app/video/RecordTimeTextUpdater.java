/*
 * UI-thread step that shows recordTime, in milliseconds, as clock text produced by
 * TimeFormat.formatMillisClock.
 */
package com.zenvolio.app.video;

import com.zenvolio.app.util.TimeFormat;

class RecordTimeTextUpdater implements Runnable {
    final RecordTimerTask parent;

    RecordTimeTextUpdater(RecordTimerTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.recordTimeText.setText(TimeFormat
                .formatMillisClock(parent.activity.recordTime));
    }
}
