/*
 * Slides the top panel down from just above its place while fading it in, over 400 ms with a
 * fast-out-slow-in curve. The height is read when run, so it must run after the panel is laid out.
 */
package com.zenvolio.app.video;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;

/**
 * see also {@link ShowBottomBarRunnable}
 * topPanel 从上面不可见移动到可见位置
 */
class ShowTopBarRunnable implements Runnable {
    final VideoPlayerActivity activity;

    ShowTopBarRunnable(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        // For a 96 px panel, translationY runs from -96 to 0; a height of zero would leave only
        // the fade.
        ObjectAnimator downMove = ObjectAnimator.ofFloat(activity.topPanel, "translationY",
                -activity.topPanel.getHeight(), 0);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(activity.topPanel, "alpha", 0, 1);

        AnimatorSet showTops = new AnimatorSet();
        showTops.play(downMove).with(fadeIn);
        showTops.setDuration(400);
        showTops.setInterpolator(new FastOutSlowInInterpolator());
        showTops.addListener(new ShowTopBarAnimatorListener(this));
        showTops.start();
    }
}
