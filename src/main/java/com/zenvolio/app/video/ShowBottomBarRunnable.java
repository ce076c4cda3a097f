/*
 * Slides the bottom bar up into place while fading it in, over 400 ms with a fast-out-slow-in
 * curve. It reads the bar's height when run, so it has to run after layout; the listener shows the
 * bar at the start.
 */
package com.zenvolio.app.video;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;

/**
 * see also {@link ShowTopBarRunnable}
 */
class ShowBottomBarRunnable implements Runnable {

    final VideoPlayerActivity activity;

    ShowBottomBarRunnable(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // For a 120 px bar, translationY moves from 120 to 0, that is, from just below its resting
        // place.
        ObjectAnimator upMove = ObjectAnimator.ofFloat(activity.bottomBar, "translationY", activity.bottomBar.getHeight(), 0);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(activity.bottomBar, "alpha", 0, 1);

        AnimatorSet showBottoms = new AnimatorSet();
        showBottoms.play(upMove).with(fadeIn);
        showBottoms.setDuration(400);
        showBottoms.setInterpolator(new FastOutSlowInInterpolator());
        showBottoms.addListener(new ShowBottomBarAnimatorListener(this));
        showBottoms.start();
    }
}
