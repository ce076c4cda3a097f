/*
 * Handles the result of forwarding a feed. On success it bumps the source feed's forward count,
 * broadcasts the updated source to other screens, and schedules a refresh for the new feed id. On
 * failure it falls back to a delayed refresh.
 */
package com.zenvolio.app.activity;

import android.content.Context;
import android.os.Bundle;

import com.garvarel.api.response.FeedsForwardResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.FeedUpdateBroadcasts;
import com.zenvolio.app.util.JsonUtils;

class FeedForwardListener extends MyResponseListener {
    final FeedPublishActivity activity;

    FeedForwardListener(FeedPublishActivity feedPublishActivity, Context context) {
        super(context);
        this.activity = feedPublishActivity;
    }

    public void handleForwardResult(FeedsForwardResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            FeedUpdateBroadcasts.sendProfileUpdate();
            // The count is raised locally by one (4 becomes 5) instead of being fetched again.
            // getForwardNum must not be null here.
            this.activity.repostSource.setForwardNum(Integer.valueOf(this.activity.repostSource.getForwardNum().intValue() + 1));
            Bundle bundle = new Bundle();
            // Receivers get the updated source as JSON under "feed_string", together with the
            // repost-chain flag.
            bundle.putString("feed_string", JsonUtils.toJson(this.activity.repostSource));
            bundle.putBoolean("feed_is_repost", this.activity.isRepostChain);
            FeedUpdateBroadcasts.sendInterestingFeedUpdate(bundle);
            // The new feed id comes from the server response, not from the source feed.
            this.activity.scheduleRefresh(response.getFeedId());
            return;
        }
        this.activity.refreshAfterDelay();
    }

    @Override
    public void onResponse(Object o) {
        handleForwardResult((FeedsForwardResponse) o);
    }
}
