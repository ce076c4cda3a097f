/*
 * Runnable that smoothly scrolls the registration ScrollView downward by targeting a y offset
 * equal to the view's own height.
 */
package com.zenvolio.app.activity.account;

import android.widget.ScrollView;

class RegisterScrollRunnable implements Runnable {
    final ScrollView scrollView;
    final RegisterActivity activity;

    RegisterScrollRunnable(RegisterActivity activity, ScrollView scrollView) {
        this.activity = activity;
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        scrollView.smoothScrollTo(0, scrollView.getHeight());
    }

}
