/*
 * One-shot layout listener for tagViews index 1: removes itself and records that view's screen
 * coordinates in tag2Location, which lets applyProgress move it.
 */
package com.zenvolio.app.view.deboostview;

import android.view.ViewTreeObserver;

class PullLayoutTag2LocationListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PullLayout layout;

    PullLayoutTag2LocationListener(PullLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        layout.tagViews.get(1).getViewTreeObserver().removeGlobalOnLayoutListener(this);
        layout.tag2Location = new int[2];
        layout.tagViews.get(1).getLocationOnScreen(layout.tag2Location);
    }
}
