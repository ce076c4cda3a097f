/*
 * Runs when a pending feed fails to send. It broadcasts the failure for the local feed id, records
 * the failed result in storage, and shows a failure notification.
 */
package com.zenvolio.app.activity;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.manager.FeedManager;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.FeedUpdateBroadcasts;

class FeedPublishCleanupRunnable implements Runnable {
    final FeedPublishActivity activity;

    FeedPublishCleanupRunnable(FeedPublishActivity feedPublishActivity) {
        this.activity = feedPublishActivity;
    }

    @Override
    public void run() {
        FeedUpdateBroadcasts.sendLocalFeedFailed(this.activity.pendingFeed.getFeedId().longValue());
        // A failed send is stored with server id 0L and 0 as the last argument, under the current
        // role's id.
        FeedManager.updateFeedSendingResult(false, this.activity.pendingFeed.getFeedId().longValue(), 0L, AppApplication.getCurrentUserRole(this.activity.bindIid).getId().longValue(), 0);
        CommonUtils.showNotification(false);
    }
}
