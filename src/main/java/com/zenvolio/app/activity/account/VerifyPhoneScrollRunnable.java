/*
 * Runnable that smoothly scrolls a given ScrollView downward by targeting a y offset equal to the
 * view's own height.
 */
package com.zenvolio.app.activity.account;

import android.widget.ScrollView;

class VerifyPhoneScrollRunnable implements Runnable {
    final ScrollView scrollView;
    final VerifyPhoneActivity activity;

    VerifyPhoneScrollRunnable(VerifyPhoneActivity activity, ScrollView scrollView) {
        this.activity = activity;
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        scrollView.smoothScrollTo(0, scrollView.getHeight());
    }

}
