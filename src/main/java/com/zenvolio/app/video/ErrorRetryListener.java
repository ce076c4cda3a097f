package com.zenvolio.app.video;

import android.media.MediaPlayer;

class ErrorRetryListener implements MediaPlayer.OnErrorListener {
    final VideoPlayerActivity activity;

    ErrorRetryListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    /**
     * Retries by reloading the play path instead of failing.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // stop the progress updates before reloading the video
        activity.handler.removeMessages(1);
        activity.updatePlayPauseIcon();
        // Clearing the prepared listener keeps the retry from running the first-prepare logic
        // again.
        activity.videoView.setOnPreparedListener(null);
        activity.videoView.setVideoPath(activity.playPath);
        return true;
    }
}
