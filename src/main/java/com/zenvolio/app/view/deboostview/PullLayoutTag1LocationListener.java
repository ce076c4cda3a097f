/*
 * Runs once after the first layout: unregisters itself, then stores the first tag view's on-screen
 * position in tag1Location, the start point applyProgress moves that tag from.
 */
package com.zenvolio.app.view.deboostview;

import android.view.ViewTreeObserver;

class PullLayoutTag1LocationListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PullLayout layout;

    PullLayoutTag1LocationListener(PullLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        layout.tagViews.get(0).getViewTreeObserver().removeGlobalOnLayoutListener(this);
        layout.tag1Location = new int[2];
        layout.tagViews.get(0).getLocationOnScreen(layout.tag1Location);
    }
}
