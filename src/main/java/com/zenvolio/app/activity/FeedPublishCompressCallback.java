/*
 * Callback for finished image compression. It logs the event and starts the upload chain at the
 * first image.
 */
package com.zenvolio.app.activity;

import org.json.JSONArray;

import com.garvarel.api.request.FeedImageCreateRequest;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.util.bitmap.CompressCallback;

class FeedPublishCompressCallback implements CompressCallback {
    final FeedImageCreateRequest request;
    final FeedPublishActivity activity;

    FeedPublishCompressCallback(FeedPublishActivity feedPublishActivity, FeedImageCreateRequest feedImageCreateRequest) {
        this.activity = feedPublishActivity;
        this.request = feedImageCreateRequest;
    }

    @Override
    public void onCompressed(String[] newNames, String[] oldNames) {
        LogHelper.log("FeedPublishActivity", "compress image success");
        // The old names go in the local-path slot and the compressed new names in the second slot,
        // the same order the upload listener uses. The new JSONArray collects each uploaded URL.
        this.activity.uploadToOss(this.request, oldNames, newNames, 0, new JSONArray());
    }
}
