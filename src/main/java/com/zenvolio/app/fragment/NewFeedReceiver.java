/*
 * Adds a newly posted local feed to InterestingFeedFragment when a broadcast carries it as JSON in
 * feed_string, parsed with JsonUtils.GsonParser. Intents without that extra are ignored, and
 * fragments whose tabType is 2, 3 or 6 do not add it.
 */
package com.zenvolio.app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenvolio.app.bean.MyFeed;
import com.zenvolio.app.util.JsonUtils;

public class NewFeedReceiver extends BroadcastReceiver {

    final InterestingFeedFragment fragment;

    public NewFeedReceiver(InterestingFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getExtras().containsKey("feed_string")) {
            if (fragment.tabType != 3 && fragment.tabType != 2 && fragment.tabType != 6) {
                MyFeed myFeed = JsonUtils.GsonParser.fromJson(intent.getStringExtra("feed_string"),MyFeed.class);
                fragment.addLocalFeed(myFeed);
            }
        }
    }
}
