/*
 * Fires once: removes itself from the observer and fills tag4Location with the on-screen
 * coordinates of tagViews index 3, used as its start point in applyProgress.
 */
package com.zenvolio.app.view.deboostview;

import android.view.ViewTreeObserver;

class PullLayoutTag4LocationListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PullLayout layout;

    PullLayoutTag4LocationListener(PullLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        layout.tagViews.get(3).getViewTreeObserver().removeGlobalOnLayoutListener(this);
        layout.tag4Location = new int[2];
        layout.tagViews.get(3).getLocationOnScreen(layout.tag4Location);
    }
}
