/*
 * Deferred task that makes the activity's emoji panel visible whenever a handler runs it.
 */
package com.zenvolio.app.activity;

import android.view.View;

class ShowEmotionRunnable implements Runnable {

    final FeedDetailActivity activity;

    ShowEmotionRunnable(FeedDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.emojiconsPanel.setVisibility(View.VISIBLE);
    }
}
