/*
 * Smooth-scrolls the given ScrollView to a y equal to its own height; ScrollView clamps the target
 * to its scroll range, so short content stops at its bottom.
 */
package com.zenvolio.app.activity.shopping.signin;

import android.widget.ScrollView;

class ScrollToBottomRunnable2 implements Runnable {
    final ScrollView scrollView;
    final BuyerLoginActivity activity;

    ScrollToBottomRunnable2(BuyerLoginActivity activity, ScrollView scrollView) {
        this.activity = activity;
        this.scrollView = scrollView;
    }

    public void run() {
        this.scrollView.smoothScrollTo(0, this.scrollView.getHeight());
    }
}
