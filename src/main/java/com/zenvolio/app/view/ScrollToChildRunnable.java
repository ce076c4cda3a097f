package com.zenvolio.app.view;

import android.view.View;

/**
 * Scrolls the tab strip so the chosen tab sits in the middle.
 */
class ScrollToChildRunnable implements Runnable {

    final TabPageIndicator indicator;
    final View child;

    ScrollToChildRunnable(TabPageIndicator indicator, View child) {
        this.indicator = indicator;
        this.child = child;
    }

    @Override
    public void run() {
        if (child != null) {
            int scrollPos = child.getLeft() - (indicator.getWidth() - child.getWidth()) / 2;
            indicator.smoothScrollTo(scrollPos, 0);
        }
        indicator.scrollRunnable = null;
    }
}
