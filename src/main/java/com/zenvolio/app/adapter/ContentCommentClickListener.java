/*
 * Opens the comment screen for one home feed item by passing it, with the adapter's activity as
 * the context, to HomeAdapter.openComments.
 */
package com.zenvolio.app.adapter;

import android.view.View;

import com.zenvolio.app.bean.HomeItemContent;

class ContentCommentClickListener implements View.OnClickListener  {
    private final HomeAdapter adapter;
    private final HomeItemContent itemContent;

    ContentCommentClickListener(HomeAdapter adapter, HomeItemContent itemContent) {
        this.adapter = adapter;
        this.itemContent = itemContent;
    }

    @Override
    public void onClick(View v) {
        adapter.openComments(itemContent,adapter.activity);
    }
}
