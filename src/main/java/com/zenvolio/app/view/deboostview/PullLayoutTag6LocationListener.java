/*
 * Removes itself on the first layout and stores where tagViews index 5 sits on screen in
 * tag6Location, the origin of its translation in applyProgress.
 */
package com.zenvolio.app.view.deboostview;

import android.view.ViewTreeObserver;

class PullLayoutTag6LocationListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PullLayout layout;

    PullLayoutTag6LocationListener(PullLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        layout.tagViews.get(5).getViewTreeObserver().removeGlobalOnLayoutListener(this);
        layout.tag6Location = new int[2];
        layout.tagViews.get(5).getLocationOnScreen(layout.tag6Location);
    }
}
