/*
 * Drives the progress display. Each message 1 calls updateProgress and reposts itself one second
 * later, so one message starts a chain that runs until playback pauses or a seek begins.
 */
package com.zenvolio.app.video;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
    final VideoPlayerActivity activity;

    ProgressHandler(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // progress update, repeated every second while playing
            case 1:
                activity.updateProgress();
                // Once the chain stops, nothing here restarts it. A caller must send message 1
                // again, as DialogCancelListener does, and removeMessages(1) cuts a running chain.
                if (!activity.seeking && activity.videoView.isPlaying()) {
                    sendMessageDelayed(obtainMessage(1), 1000);
                }
                if (!activity.seeking && !activity.videoView.isPlaying()) {
                }
                break;
        }

    }

}
