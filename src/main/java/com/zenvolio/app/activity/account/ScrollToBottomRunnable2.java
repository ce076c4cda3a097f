/*
 * Scrolls the role-creation ScrollView smoothly toward its bottom, using the view's own height as
 * the target y, which smoothScrollTo clamps to the scrollable range.
 */
package com.zenvolio.app.activity.account;

import android.widget.ScrollView;

class ScrollToBottomRunnable2 implements Runnable {
    final CreateRoleActivity activity;
    final ScrollView scrollView;

    ScrollToBottomRunnable2(CreateRoleActivity createRoleActivity, ScrollView scrollView) {
        this.activity = createRoleActivity;
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        this.scrollView.smoothScrollTo(0, this.scrollView.getHeight());
    }
}
