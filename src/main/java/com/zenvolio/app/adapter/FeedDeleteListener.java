/*
 * Confirm action of the delete dialog: it closes the dialog, removes the feed from the adapter and
 * redraws, deletes the stored feed for the current role and view mode, then broadcasts a profile
 * update.
 */
package com.zenvolio.app.adapter;

import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.MyFeed;
import com.zenvolio.app.database.manager.FeedManager;
import com.zenvolio.app.util.FeedUpdateBroadcasts;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class FeedDeleteListener implements View.OnClickListener {
    final FeedAdapter feedAdapter;
    final TextButtonsDialog dialog;
    final MyFeed feed;

    FeedDeleteListener(FeedAdapter feedAdapter, TextButtonsDialog dialog, MyFeed feed) {
        this.feedAdapter = feedAdapter;
        this.dialog = dialog;
        this.feed = feed;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // It removes the feed captured when the dialog opened, so later changes to currentFeed do
        // not affect it.
        feedAdapter.remove(feed);
        feedAdapter.notifyDataSetChanged();
        FeedManager.deleteFeedByFeedId(feed.getFeedId(),
                AppApplication.getUserRole(feedAdapter.activity.getBindIid()).getId(),
                feedAdapter.viewMode);
        FeedUpdateBroadcasts.sendProfileUpdate();
    }
}
