/*
 * After its first layout pass, detaches itself and saves the screen position of tagViews index 2
 * into tag3Location; until then applyProgress only fades that tag.
 */
package com.zenvolio.app.view.deboostview;

import android.view.ViewTreeObserver;

class PullLayoutTag3LocationListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PullLayout layout;

    PullLayoutTag3LocationListener(PullLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        layout.tagViews.get(2).getViewTreeObserver().removeGlobalOnLayoutListener(this);
        layout.tag3Location = new int[2];
        layout.tagViews.get(2).getLocationOnScreen(layout.tag3Location);
    }
}
