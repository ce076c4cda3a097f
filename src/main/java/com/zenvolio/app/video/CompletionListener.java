/*
 * Decides what happens when playback ends, based on the boolean intent extra extra_can_skip, which
 * defaults to false when it is absent.
 */
package com.zenvolio.app.video;

import android.media.MediaPlayer;
import android.view.View;

import com.zenvolio.app880.R;

class CompletionListener implements MediaPlayer.OnCompletionListener {
    final VideoPlayerActivity activity;

    CompletionListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        boolean canSkip = activity.getIntent().getBooleanExtra("extra_can_skip", false);
        // Without skip, the player stays on screen: the centre icon appears and the content view
        // becomes clickable, with the activity as its click handler. With skip, finishPlayback
        // ends it.
        if (!canSkip) {
            activity.findViewById(R.id.ivCenter).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.video_player_content)
                    .setOnClickListener(activity);
        } else {
            activity.finishPlayback();
        }
    }

}
