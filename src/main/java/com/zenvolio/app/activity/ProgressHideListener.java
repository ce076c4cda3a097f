package com.zenvolio.app.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the progress overlay only when its fade-out finishes, so it stays visible for the whole
 * animation.
 */
class ProgressHideListener implements Animation.AnimationListener {

    final View progressContainer;

    ProgressHideListener(View progressContainer) {
        this.progressContainer = progressContainer;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        progressContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
