package com.zenvolio.app.video;

import android.media.MediaPlayer;

class ErrorRetryListener implements MediaPlayer.OnErrorListener {
    final VideoPlayerActivity activity;
    private boolean retried;

    ErrorRetryListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    /**
     * Retries once by reloading the play path before failing.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // stop the progress updates before reloading the video
        activity.handler.removeMessages(1);
        activity.updatePlayPauseIcon();
        if (retried) {
            return false;
        }
        retried = true;
        // Replacing the prepared listener keeps the retry from running the first-prepare logic
        // again.
        activity.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                activity.videoView.start();
                activity.updatePlayPauseIcon();
                activity.handler.sendEmptyMessage(1);
            }
        });
        activity.videoView.setVideoPath(activity.playPath);
        return true;
    }
}
