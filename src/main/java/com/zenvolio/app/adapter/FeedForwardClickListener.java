/*
 * Handles an entry of a ListDialogBuilder dialog for the adapter's currentFeed. It closes the
 * dialog, then asks for confirmation to delete that feed. A FeedDetailActivity host shows the
 * confirmation itself; any other host routes it through the adapter's fragment, with currentFeed
 * cast to Feed.
 */
package com.zenvolio.app.adapter;

import android.view.View;

import com.garvarel.api.domain.Feed;
import com.zenvolio.app.activity.FeedDetailActivity;
import com.zenvolio.app.view.dialog.ListDialogBuilder;

class FeedForwardClickListener implements View.OnClickListener {

    final FeedAdapter adapter;
    final ListDialogBuilder dialog;

    FeedForwardClickListener(FeedAdapter adapter, ListDialogBuilder dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        int viewMode = this.adapter.viewMode;
        if (this.adapter.activity instanceof FeedDetailActivity) {
            ((FeedDetailActivity) this.adapter.activity).showDeleteConfirm(this.adapter.currentFeed);
        } else {
            this.adapter.fragment.showDeleteDialog((Feed) this.adapter.currentFeed);
        }
    }
}
