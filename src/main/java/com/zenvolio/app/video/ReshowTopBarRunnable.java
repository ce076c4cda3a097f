/*
 * Slides the top panel down from above its resting place while fading it in, over 400 ms with a
 * fast-out-slow-in curve. The attached listener makes the panel visible at the start and sets Show
 * at the end.
 */
package com.zenvolio.app.video;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;

/**
 * same as {@link ShowTopBarRunnable}
 */
class ReshowTopBarRunnable implements Runnable {
    final HideControlsCompletionListener parent;

    ReshowTopBarRunnable(HideControlsCompletionListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {

        // The negative height puts the panel fully above its place: for a 96 px panel,
        // translationY runs from -96 to 0.
        ObjectAnimator downMove = ObjectAnimator.ofFloat(parent.activity.topPanel,
                "translationY", -parent.activity.topPanel.getHeight(), 0);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(parent.activity.topPanel, "alpha", 0, 1);

        AnimatorSet showTops = new AnimatorSet();
        showTops.play(downMove).with(fadeIn);
        showTops.setDuration(400);
        showTops.setInterpolator(new FastOutSlowInInterpolator());
        showTops.addListener(new ReshowTopBarAnimatorListener(this));
        showTops.start();
    }
}
