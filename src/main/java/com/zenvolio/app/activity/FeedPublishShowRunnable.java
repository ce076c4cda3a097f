/*
 * Runnable that makes the emoji panel visible when it runs.
 */
package com.zenvolio.app.activity;

import android.view.View;

class FeedPublishShowRunnable implements Runnable {
    final FeedPublishActivity activity;

    FeedPublishShowRunnable(FeedPublishActivity feedPublishActivity) {
        this.activity = feedPublishActivity;
    }

    @Override
    public void run() {
        this.activity.emojiconsPanel.setVisibility(View.VISIBLE);
    }
}
