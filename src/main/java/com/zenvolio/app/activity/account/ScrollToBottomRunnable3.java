/*
 * Smoothly scrolls the given ScrollView to a y offset equal to the view's own height. ScrollView
 * clamps that offset to its scroll range, so content shorter than the offset ends at the bottom.
 */
package com.zenvolio.app.activity.account;

import android.widget.ScrollView;

class ScrollToBottomRunnable3 implements Runnable {
    final BusinessRegisterActivity activity;
    final ScrollView scrollView;

    ScrollToBottomRunnable3(BusinessRegisterActivity activity, ScrollView scrollView) {
        this.activity = activity;
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        this.scrollView.smoothScrollTo(0, this.scrollView.getHeight());
    }
}
