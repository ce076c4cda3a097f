/*
 * Receives feed broadcasts that carry a feed as JSON in feed_string plus a feed_is_repost flag,
 * and ignores intents lacking either extra. A repost raises the forward count of the parsed feed
 * in InterestingFeedFragment. Otherwise the feed is bound for display and then replaces its entry
 * through updateFeed.
 */
package com.zenvolio.app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenvolio.app.bean.MyFeed;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.LogHelper;

public class FeedRepostReceiver extends BroadcastReceiver {

    final InterestingFeedFragment fragment;

    public FeedRepostReceiver(InterestingFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getExtras().containsKey("feed_string")
                && intent.getExtras().containsKey("feed_is_repost")) {
            // Both extras were checked above, so the false default is reached only if
            // feed_is_repost holds a non-boolean value.
            if (intent.getBooleanExtra("feed_is_repost", false)) {
                LogHelper.log("InterestingFeedFragment", "updateFeedRepostNumberByFeedId_1");
                fragment.increaseForwardNum(JsonUtils.<MyFeed>fromJson(intent
                        .getStringExtra("feed_string"), MyFeed.class));
            } else {
                LogHelper.log("InterestingFeedFragment", "updateFeedRepostNumberByFeedId_2");
                MyFeed feed = JsonUtils.fromJson(intent.getStringExtra("feed_string"), MyFeed.class);
                fragment.bindFeedContent(feed, false);
                fragment.updateFeed(feed);
            }
        }
    }

}
