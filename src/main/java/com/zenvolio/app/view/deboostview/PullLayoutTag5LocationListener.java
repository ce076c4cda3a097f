/*
 * Single-use layout listener that unregisters itself and writes the screen location of tagViews
 * index 4 into tag5Location, enabling that tag's movement toward avatarCenter.
 */
package com.zenvolio.app.view.deboostview;

import android.view.ViewTreeObserver;

class PullLayoutTag5LocationListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PullLayout layout;

    PullLayoutTag5LocationListener(PullLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        layout.tagViews.get(4).getViewTreeObserver().removeGlobalOnLayoutListener(this);
        layout.tag5Location = new int[2];
        layout.tagViews.get(4).getLocationOnScreen(layout.tag5Location);
    }
}
