/*
 * Receives the outcome of a video feed send and ignores intents without is_success. On success it
 * passes the local id, new_id and video_url to requestFeedsByKeyword. On failure it calls
 * requestFeeds with the local id, a zero new id and false. A missing id or new_id reads as 0.
 */
package com.zenvolio.app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenvolio.app.util.LogHelper;

public class FeedVideoResultReceiver extends BroadcastReceiver {

    final InterestingFeedFragment fragment;

    public FeedVideoResultReceiver(InterestingFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogHelper.log("feed", "onReceive result");
        if (intent != null && intent.getExtras().containsKey("is_success")) {
            long id = intent.getLongExtra("id", 0L);
            if (intent.getExtras().getBoolean("is_success")) {
                long newId = intent.getLongExtra("new_id", 0L);
                String videoUrl = intent.getStringExtra("video_url");
                fragment.requestFeedsByKeyword(id, newId, true, videoUrl);
            } else {
                fragment.requestFeeds(id, 0L, false);
            }
        }
    }
}
