/*
 * Shows the top panel as its show animation starts and sets controlState to Show when it ends. The
 * controls therefore only count as shown once the top panel has finished arriving.
 */
package com.zenvolio.app.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ShowTopBarAnimatorListener extends AnimatorListenerAdapter {
    final ShowTopBarRunnable parent;

    ShowTopBarAnimatorListener(ShowTopBarRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        parent.activity.topPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        parent.activity.controlState = ControlVisibility.Show;
    }
}
