/*
 * Timer task that reports the activity's location only once both coordinates are non-zero, so
 * ticks before the first fix send nothing.
 */
package com.zenvolio.app.activity;

import java.util.TimerTask;

class LeidaLocationTimerTask extends TimerTask {

    final LeidaActivity activity;

    LeidaLocationTimerTask(LeidaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.longitude != 0 && activity.latitude != 0) {
            activity.reportLocation();
        }
    }
}
