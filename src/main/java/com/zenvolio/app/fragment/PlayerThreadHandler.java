/*
 * Runs playback start requests on the fragment's background event thread, so the blocking wait
 * stays off the UI thread. Message 0 waits on the fragment's lock until playerState is idle, which
 * onCompletion and onError signal. It then sets the path, seeks to a stored position for on-demand
 * videos, starts the view and marks the state as preparing for onPrepared to advance.
 */
package com.zenvolio.app.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zenvolio.app.util.PreferenceUtil;

class PlayerThreadHandler extends Handler {

    final VideoFragment fragment;

    public PlayerThreadHandler(VideoFragment videoFragment, Looper looper1) {
        super(looper1);
        fragment = videoFragment;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            default:
                break;

            case 0:
                // wait until the previous playback has finished or failed
                synchronized (fragment.lock) {
                    // A loop rather than a single wait, so a wake-up that finds the state still
                    // not idle waits again.
                    while (fragment.playerState != PlayerState.PLAYER_IDLE) {
                        try {
                            fragment.lock.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            // An interrupt leaves the loop, and playback is started anyway.
                            break;
                        }
                    }
                }
                fragment.videoView.setVideoPath(fragment.videoPath);
                if (!fragment.isLive) {
                    if (fragment.rememberPosition) {
                        // The stored position is keyed by the video path and defaults to 0, in
                        // which case no seek is made.
                        fragment.playPosition = PreferenceUtil.getInt(fragment.videoPath, 0);
                        if (fragment.playPosition > 0) {
                            fragment.videoView.seekTo(fragment.playPosition);
                        }
                    }
                }
                fragment.videoView.showCacheInfo(true);
                fragment.videoView.start();
                fragment.playerState = PlayerState.PLAYER_PREPARING;
                break;
        }
    }
}
