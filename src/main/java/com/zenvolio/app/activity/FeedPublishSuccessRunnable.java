package com.zenvolio.app.activity;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.manager.FeedManager;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.FeedUpdateBroadcasts;
import com.zenvolio.app.util.LogHelper;

/**
 * Marks the pending feed as sent under the server's feed id (held in time).
 */
class FeedPublishSuccessRunnable implements Runnable {
    final FeedPublishActivity activity;
    final long time;

    FeedPublishSuccessRunnable(FeedPublishActivity feedPublishActivity, long serverFeedId) {
        this.activity = feedPublishActivity;
        this.time = serverFeedId;
    }

    @Override
    public void run() {
        LogHelper.log("feed", "sendSuccess");
        FeedUpdateBroadcasts.sendLocalFeedSuccess(this.activity.pendingFeed.getFeedId().longValue(), this.time);
        // The sending result is stored twice, once with the last argument 0 and once with 3, both
        // with the same feed ids and role.
        FeedManager.updateFeedSendingResult(true, this.activity.pendingFeed.getFeedId().longValue(), this.time, AppApplication.getCurrentUserRole(this.activity.bindIid).getId().longValue(), 0);
        FeedManager.updateFeedSendingResult(true, this.activity.pendingFeed.getFeedId().longValue(), this.time, AppApplication.getCurrentUserRole(this.activity.bindIid).getId().longValue(), 3);
        CommonUtils.showNotification(true);
    }
}
