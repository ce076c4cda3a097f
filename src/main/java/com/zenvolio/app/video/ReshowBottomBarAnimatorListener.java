/*
 * Makes the bottom bar visible as the reshow animation starts, so it appears at its offset,
 * transparent start. It reaches the activity through the runnable and then the completion
 * listener.
 */
package com.zenvolio.app.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ReshowBottomBarAnimatorListener extends AnimatorListenerAdapter {
    final ReshowBottomBarRunnable parent;

    ReshowBottomBarAnimatorListener(ReshowBottomBarRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        parent.parent.activity.bottomBar.setVisibility(View.VISIBLE);
    }

}
