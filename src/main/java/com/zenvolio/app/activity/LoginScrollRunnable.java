/*
 * Smoothly scrolls the scroll view toward a y offset equal to its own height; ScrollView limits
 * this to its furthest scroll position if that is smaller.
 */
package com.zenvolio.app.activity;

import android.widget.ScrollView;

class LoginScrollRunnable implements Runnable {
    final LoginActivity activity;
    final ScrollView scrollView;

    LoginScrollRunnable(LoginActivity activity, ScrollView scrollView) {
        this.activity = activity;
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        scrollView.smoothScrollTo(0, scrollView.getHeight());
    }
}
