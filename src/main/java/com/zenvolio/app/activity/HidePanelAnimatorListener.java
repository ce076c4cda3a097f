package com.zenvolio.app.activity;

import android.animation.Animator;
import android.view.View;

/**
 * Once the slide ends, hides the panel and shows the content again.
 */
class HidePanelAnimatorListener implements Animator.AnimatorListener {

    final HidePanelRunnable runnable;

    HidePanelAnimatorListener(HidePanelRunnable runnable) {
        this.runnable = runnable;
    }

    /**
     * A cancelled hide leaves visibility unchanged.
     */
    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        runnable.activity.panelView.setVisibility(View.GONE);
        runnable.activity.contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationStart(Animator animation) {

    }
}
