/*
 * Shows the top panel when its reshow animation starts. When the animation ends, it sets
 * controlState to Show, closing the Hide, Idle, Show cycle that HideControlsCompletionListener
 * begins.
 */
package com.zenvolio.app.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ReshowTopBarAnimatorListener extends AnimatorListenerAdapter {
    final ReshowTopBarRunnable parent;

    ReshowTopBarAnimatorListener(ReshowTopBarRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        parent.parent.activity.controlState = ControlVisibility.Show;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        parent.parent.activity.topPanel.setVisibility(View.VISIBLE);
    }
}
