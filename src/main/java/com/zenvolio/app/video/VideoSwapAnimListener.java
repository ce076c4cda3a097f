/*
 * Animator listener that, once its animation ends, starts downloading the activity's url to
 * videoPath and stores the returned task in downloadTask, so the download begins only after the
 * animation.
 */
package com.zenvolio.app.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class VideoSwapAnimListener extends AnimatorListenerAdapter {
    final VideoPlayerActivity activity;
    final String videoPath;

    VideoSwapAnimListener(VideoPlayerActivity activity, String videoPath) {
        this.activity = activity;
        this.videoPath = videoPath;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.downloadTask = activity
                .downloadVideo(activity.url, videoPath);
    }
}
