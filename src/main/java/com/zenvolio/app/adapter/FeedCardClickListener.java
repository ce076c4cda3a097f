/*
 * Sends a tap on a card feed's content area to FeedAdapter.openCardDetail, for the feed captured
 * when the row was bound.
 */
package com.zenvolio.app.adapter;

import android.view.View;

import com.zenvolio.app.bean.MyFeed;

class FeedCardClickListener implements View.OnClickListener {
    final FeedAdapter feedAdapter;
    final MyFeed feed;

    FeedCardClickListener(FeedAdapter feedAdapter, MyFeed feed) {
        this.feedAdapter = feedAdapter;
        this.feed = feed;
    }

    @Override
    public void onClick(View v) {
        feedAdapter.openCardDetail(feed);
    }
}
