package com.zenvolio.app.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zenvolio.app.util.PreferenceUtil;

/**
 * Runs on the looper it is given, so the wait in message 0 blocks that thread and not the UI
 * thread.
 */
class PlayerHandler extends Handler {
    final VideoFragment2 fragment;

    public PlayerHandler(VideoFragment2 fragment, Looper looper) {
        super(looper);
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Blocks until another thread calls notify on lock; without it the new path could
                // be set while the player is still busy.
                synchronized (fragment.lock) {
                    while (fragment.playerState != PlayerState2.PLAYER_IDLE) { // wait until the player is idle
                        try {
                            fragment.lock.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                }

                fragment.pausedByUser = false;
                // Set the video path.
                fragment.videoView.setVideoPath(fragment.videoUrl);

                // If this play is not a Live play, get the continue play point.
                if (!fragment.isLive && fragment.saveProgress) {
                    // The saved position is keyed by the video URL; 0 means none is stored, so
                    // playback starts from the beginning.
                    fragment.position = PreferenceUtil.getInt(fragment.videoUrl, 0);
                    if (fragment.position > 0) {
                        fragment.videoView.seekTo(fragment.position);
                    }
                }

                // Display the cache info layout.
                fragment.videoView.showCacheInfo(true);
                // To play.
                fragment.videoView.start();
                // Update the player state.
                fragment.playerState = PlayerState2.PLAYER_PREPARING;
                break;
        }
    }
}
