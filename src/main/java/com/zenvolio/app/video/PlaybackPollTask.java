/*
 * A timer task holding a VideoPlayerActivity, which schedules it every 5000 ms while a download
 * runs.
 */
package com.zenvolio.app.video;

import java.util.TimerTask;

class PlaybackPollTask extends TimerTask {
    final VideoPlayerActivity activity;

    PlaybackPollTask(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    }
}
