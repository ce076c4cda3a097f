/*
 * When playback completes, brings hidden controls back. Only from the Hide state, it moves to
 * Idle, makes the panels invisible and posts runnables that slide them in.
 * ReshowTopBarAnimatorListener later sets Show.
 */
package com.zenvolio.app.video;

import android.media.MediaPlayer;
import android.view.View;

class HideControlsCompletionListener implements MediaPlayer.OnCompletionListener {
    final VideoPlayerActivity activity;

    HideControlsCompletionListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (activity.controlState == ControlVisibility.Hide) {
            // Switching to Idle first means a second completion before the animations end is
            // ignored.
            activity.controlState = ControlVisibility.Idle;
            // The bottom bar is left alone while downloading. INVISIBLE, unlike GONE, keeps the
            // bar laid out, so the runnable can still read its height.
            if (!activity.downloading) {
                activity.bottomBar.setVisibility(View.INVISIBLE);
                activity.bottomBar.post(new ReshowBottomBarRunnable(this));
            }
            activity.topPanel.setVisibility(View.INVISIBLE);
            activity.topPanel.post(new ReshowTopBarRunnable(this));
        }
    }
}
