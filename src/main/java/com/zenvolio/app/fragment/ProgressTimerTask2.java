/*
 * Each timer run sends message 119 to the fragment's uiHandler, moving the play-info refresh off
 * the timer thread.
 */
package com.zenvolio.app.fragment;

import java.util.TimerTask;

/**
 * 定时更新播放信息
 */
class ProgressTimerTask2 extends TimerTask {
    final VideoFragment2 fragment;

    ProgressTimerTask2(VideoFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // 119: update the play info
        fragment.uiHandler.sendEmptyMessage(119);
    }
}
