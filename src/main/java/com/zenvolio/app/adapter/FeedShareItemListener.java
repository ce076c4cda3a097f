package com.zenvolio.app.adapter;

import android.view.View;

import com.zenvolio.app.view.dialog.ListDialogBuilder;

/**
 * "Share" in a feed's menu: opens the share dialog for the feed.
 */
class FeedShareItemListener implements View.OnClickListener {
    final FeedAdapter adapter;
    final ListDialogBuilder dialog;

    FeedShareItemListener(FeedAdapter adapter, ListDialogBuilder dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        adapter.showShareDialog();
    }
}
