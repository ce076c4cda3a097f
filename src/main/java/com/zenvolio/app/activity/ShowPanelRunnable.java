package com.zenvolio.app.activity;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Slides the panel up from below.
 */
class ShowPanelRunnable implements Runnable {

    final CircleMemberForbidTimeActivity activity;

    ShowPanelRunnable(CircleMemberForbidTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The panel must be visible before animating, or the slide would not be seen.
        activity.panelView.setVisibility(View.VISIBLE);
        // The start offset is the panel's own height, so the view needs to be laid out first.
        activity.showAnimator = ObjectAnimator.ofFloat(activity.panelView, "translationY", new float[]{activity.panelView.getHeight(), 0});
        activity.showAnimator.setDuration(200);
        activity.showAnimator.addListener(new ShowPanelAnimatorListener(this));
        activity.showAnimator.start();
    }
}
