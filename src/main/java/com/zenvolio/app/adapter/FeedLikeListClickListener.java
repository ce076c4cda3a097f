/*
 * Opens LikeListActivity for the feed whose id the tapped view carries as a Long tag.
 * bindRoleAvatars attaches this listener only to the last avatar slot, when praises outnumber the
 * slots.
 */
package com.zenvolio.app.adapter;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.LikeListActivity;

class FeedLikeListClickListener implements View.OnClickListener {
    final FeedAdapter feedAdapter;

    FeedLikeListClickListener(FeedAdapter feedAdapter) {
        this.feedAdapter = feedAdapter;
    }

    @Override
    public void onClick(View v) {
        long feedId = (Long) v.getTag();
        Intent intent = new Intent(feedAdapter.activity, LikeListActivity.class);
        intent.putExtra("feed_id", feedId);
        feedAdapter.activity.startActivity(intent);
    }
}
