package com.zenvolio.app.video;

import android.media.MediaPlayer;

/**
 * Completion in the player with controls: the progress refresh stops, the bar shows the end and
 * the button turns back to play, so a tap plays the video again.
 */
class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final VideoPlayerActivity activity;

    PlaybackCompletionListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.handler.removeMessages(1);
        activity.updateProgress();
        activity.updatePlayPauseIcon();
    }
}
