package com.zenvolio.app.barcode;

import android.animation.Animator;

class LaserAnimatorListener implements Animator.AnimatorListener {
    final BarcodeCaptureActivity activity;

    LaserAnimatorListener(BarcodeCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    /**
     * Restarts the same animation 300 ms after each end, making the laser loop until listeners are
     * removed.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        animation.setStartDelay(300);
        animation.start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
