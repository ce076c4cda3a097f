/*
 * Timer task that posts message 119, so the seek bar and time labels are updated by the UI handler
 * rather than on the Timer thread.
 */
package com.zenvolio.app.fragment;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {

    final VideoFragment fragment;

    ProgressTimerTask(VideoFragment videoFragment) {
        super();
        fragment = videoFragment;
    }

    @Override
    public void run() {
        fragment.uiHandler.sendEmptyMessage(119);
    }
}
