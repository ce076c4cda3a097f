/*
 * Continues an image-feed send after compression. It logs success and starts the upload chain at
 * index 0, carrying the request, the group id and the JSON array that collects uploaded URLs.
 */
package com.zenvolio.app.fragment;

import com.garvarel.api.request.FeedImageCreateRequest;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.util.bitmap.CompressCallback;

import org.json.JSONArray;

class ImageCompressCallback implements CompressCallback {
    final JSONArray imageJson;
    final long groupId;
    final FeedImageCreateRequest request;
    final InterestingFeedFragment fragment;

    ImageCompressCallback(InterestingFeedFragment interestingFeedFragment, FeedImageCreateRequest feedImageCreateRequest, long groupId, JSONArray jsonArray) {
        super();
        fragment = interestingFeedFragment;
        request = feedImageCreateRequest;
        this.groupId = groupId;
        imageJson = jsonArray;
    }

    @Override
    public void onCompressed(String compressedPaths[], String originPaths[]) {
        LogHelper.log("InterestingFeedFragment", "compress image success");
        // originPaths and compressedPaths are passed to uploadImage in the reverse of this
        // callback's parameter order.
        fragment.uploadImage(request, originPaths, compressedPaths, 0, groupId, imageJson);
    }
}
