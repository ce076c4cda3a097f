package com.zenvolio.app.activity;

import android.animation.ObjectAnimator;

/**
 * Slides the panel down by its own height over 200 ms.
 */
class HidePanelRunnable implements Runnable {

    final CircleMemberForbidTimeActivity activity;

    HidePanelRunnable(CircleMemberForbidTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hideAnimator = ObjectAnimator.ofFloat(activity.panelView, "translationY", new float[]{0, activity.panelView.getHeight()});
        activity.hideAnimator.setDuration(200);
        activity.hideAnimator.addListener(new HidePanelAnimatorListener(this));
        activity.hideAnimator.start();
    }
}
