/*
 * Runnable that smoothly scrolls a given ScrollView downward, typically posted so the form moves
 * into view once the layout changes.
 */
package com.zenvolio.app.activity.account;

import android.widget.ScrollView;

class ForgetPwdScrollRunnable implements Runnable {
    final ScrollView scrollView;
    final ForgetPwdActivityV2 activity;

    ForgetPwdScrollRunnable(ForgetPwdActivityV2 activity, ScrollView scrollView) {
        this.activity = activity;
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        // The target y equals the view's own height; ScrollView clamps it to its scroll range.
        scrollView.smoothScrollTo(0, scrollView.getHeight());
    }

}
