/*
 * Slides the bottom bar up from below while fading it in, over 400 ms with a fast-out-slow-in
 * curve. HideControlsCompletionListener posts it to the bar, so it runs after the pending layout
 * pass.
 */
package com.zenvolio.app.video;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;

class ReshowBottomBarRunnable implements Runnable {
    final HideControlsCompletionListener parent;

    ReshowBottomBarRunnable(HideControlsCompletionListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // Starts one bar height below the resting place: for a 120 px bar, translationY goes from
        // 120 to 0.
        ObjectAnimator upMove = ObjectAnimator.ofFloat(parent.activity.bottomBar,
                "translationY", parent.activity.bottomBar.getHeight(), 0);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(parent.activity.bottomBar, "alpha", 0, 1);

        AnimatorSet showBottoms = new AnimatorSet();
        showBottoms.play(upMove).with(fadeIn);
        showBottoms.setDuration(400);
        showBottoms.setInterpolator(new FastOutSlowInInterpolator());
        showBottoms.addListener(new ReshowBottomBarAnimatorListener(this));
        showBottoms.start();
    }

}
