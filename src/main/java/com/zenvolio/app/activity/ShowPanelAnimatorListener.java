package com.zenvolio.app.activity;

import android.animation.Animator;
import android.view.View;

/**
 * Once the panel has slid in, hides the content behind it.
 */
class ShowPanelAnimatorListener implements Animator.AnimatorListener {

    final ShowPanelRunnable runnable;

    ShowPanelAnimatorListener(ShowPanelRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        runnable.activity.contentView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }
}
