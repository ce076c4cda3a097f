/*
 * Runnable that smoothly scrolls the activity's ScrollView downward, to a y offset equal to the
 * view's own height.
 */
package com.zenvolio.app.activity.account;

class WithoutCodeScrollRunnable implements Runnable {
    final WithoutVerificationCodeRegisterActivity activity;

    WithoutCodeScrollRunnable(WithoutVerificationCodeRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollView.smoothScrollTo(0, activity.scrollView.getHeight());
    }

}
