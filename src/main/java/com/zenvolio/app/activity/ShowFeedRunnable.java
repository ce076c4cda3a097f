/*
 * Refreshes the feed fragment of InfoPageActivity from an intent. It does nothing unless the
 * current fragment is an InterestingFeedFragment. It then either adds one feed parsed from the
 * "feed_string" extra or reloads all feeds.
 */
package com.zenvolio.app.activity;

import android.content.Intent;

import com.zenvolio.app.bean.MyFeed;
import com.zenvolio.app.fragment.InterestingFeedFragment;
import com.zenvolio.app.util.JsonUtils;

class ShowFeedRunnable implements Runnable{
    final InfoPageActivity activity;
    final Intent intent;
    ShowFeedRunnable(InfoPageActivity activity,Intent intent){
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        if (activity.currentFragment == null ||!(activity.currentFragment instanceof InterestingFeedFragment)) {
            return;
        }
        // Any intent without that extra, including a null intent, falls back to a full reload.
        if(intent != null&&intent.getExtras() != null&&intent.getExtras().containsKey("feed_string")){
            MyFeed feed = JsonUtils.GsonParser.fromJson(
                    intent.getStringExtra("feed_string"),
                    MyFeed.class);
            ((InterestingFeedFragment) activity.currentFragment)
                    .addLocalFeed(feed);
        }else {
            ((InterestingFeedFragment) activity.currentFragment).reloadFeeds();
        }
    }
}
