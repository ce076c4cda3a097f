/*
 * Makes the bottom bar visible when the show animation from ShowBottomBarRunnable starts, so the
 * bar appears at its offset, transparent start. Unlike the top panel's listener, it leaves
 * controlState alone.
 */
package com.zenvolio.app.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * see also {@link ShowTopBarAnimatorListener}
 */
class ShowBottomBarAnimatorListener extends AnimatorListenerAdapter {
    final ShowBottomBarRunnable parent;

    ShowBottomBarAnimatorListener(ShowBottomBarRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        parent.activity.bottomBar.setVisibility(View.VISIBLE);
    }

}
