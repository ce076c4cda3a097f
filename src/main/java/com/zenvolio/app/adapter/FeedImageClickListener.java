package com.zenvolio.app.adapter;

import android.view.View;

import com.zenvolio.app.util.CommonUtils;

/**
 * Opens the multi-image viewer at the tapped index. It gets both the resized URLs and the original
 * or file URLs, built for the whole image array.
 */
class FeedImageClickListener implements View.OnClickListener {
    final FeedAdapter feedAdapter;
    final String[] imageUrls;
    final String[] originalUrls;
    final int index;

    FeedImageClickListener(FeedAdapter feedAdapter, String[] imageUrls,
                           String[] originalUrls, int index) {
        this.feedAdapter = feedAdapter;
        this.imageUrls = imageUrls;
        this.originalUrls = originalUrls;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        CommonUtils.viewMultiImage(feedAdapter.activity, imageUrls, originalUrls, index, true);
    }
}
