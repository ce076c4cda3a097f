/*
 * Starts playback once the MediaPlayer is prepared. In noControl mode it sizes the video crop from
 * the video's dimensions and the content view's size; otherwise it shows the pause icon and sends
 * message 1 to the activity's handler.
 */
package com.zenvolio.app.video;

import android.media.MediaPlayer;
import android.view.View;

import com.zenvolio.app880.R;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final VideoPlayerActivity activity;

    VideoPreparedListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {

        activity.videoView.start();

        if (activity.noControl) {
            View playerContent = activity.findViewById(R.id.video_player_content);
            activity.videoView.computeCropSize(mp.getVideoWidth(), mp.getVideoHeight(),
                    playerContent.getWidth(), playerContent.getHeight());
        } else {
            activity.playPauseButton.setImageResource(R.drawable.video_player_pause);
            activity.handler.sendEmptyMessage(1);
        }

    }
}
