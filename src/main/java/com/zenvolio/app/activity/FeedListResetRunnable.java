/*
 * Runnable that sets the list activity's navigationPending flag back to false when it runs.
 */
package com.zenvolio.app.activity;

class FeedListResetRunnable implements Runnable {
    final FeedListActivity activity;

    FeedListResetRunnable(FeedListActivity feedListActivity) {
        this.activity = feedListActivity;
    }

    @Override
    public void run() {
        this.activity.navigationPending = false;
    }
}
