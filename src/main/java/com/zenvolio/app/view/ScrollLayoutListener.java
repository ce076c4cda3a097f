package com.zenvolio.app.view;

import android.view.ViewTreeObserver;

/**
 * Runs once after the next layout pass: it unregisters itself first so later layouts skip it, then
 * refreshes the scroll view's arrows.
 */
class ScrollLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ScrollListenerHorizontalScrollView scrollView;

    ScrollLayoutListener(ScrollListenerHorizontalScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void onGlobalLayout() {
        scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        scrollView.updateArrows();
    }
}
