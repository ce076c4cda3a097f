/*
 * Upload callback for one image in a chain of sequential uploads. On success it records the URL
 * and either uploads the next image or, after the last one, rewrites the pending feed's content
 * and submits the request. On failure it stops the chain.
 */
package com.zenvolio.app.activity;

import org.json.JSONArray;

import com.garvarel.api.request.FeedImageCreateRequest;
import com.zenvolio.app.bean.FeedContentImage;
import com.zenvolio.app.network.oss.UploadCallback;
import com.zenvolio.app.util.CommonUtils;

class FeedPublishUploadListener extends UploadCallback<com.alibaba.sdk.android.oss.model.PutObjectRequest, com.alibaba.sdk.android.oss.model.PutObjectResult> {
    final FeedImageCreateRequest request;
    final FeedPublishActivity activity;
    final String[] localPaths;
    /**
     * Position in both path arrays for the image this callback handles.
     */
    final int index;
    /**
     * Shared across the whole chain, so URLs accumulate in upload order.
     */
    final JSONArray uploadedUrls;
    final String[] remotePaths;

    FeedPublishUploadListener(FeedPublishActivity feedPublishActivity, String[] localPaths, int index, JSONArray uploadedUrls, String[] remotePaths, FeedImageCreateRequest feedImageCreateRequest) {
        this.activity = feedPublishActivity;
        this.localPaths = localPaths;
        this.index = index;
        this.uploadedUrls = uploadedUrls;
        this.remotePaths = remotePaths;
        this.request = feedImageCreateRequest;
    }

    @Override
    public void onSuccess(com.alibaba.sdk.android.oss.model.PutObjectRequest uploadRequest, com.alibaba.sdk.android.oss.model.PutObjectResult uploadResult, String path, String url) {
        // Deletes the compressed file at the path reported for this upload.
        CommonUtils.deleteCompressedImageFile(path);
        // The URL is passed to runInBackground together with the original local path at this
        // index.
        this.activity.runInBackground(url, this.localPaths[this.index]);
        this.uploadedUrls.put(url);
        // Upload the images one after another, then submit the feed
        if (this.index + 1 < this.remotePaths.length) {
            // Each later upload gets a new callback with index + 1, sharing the same arrays and
            // URL list.
            this.activity.uploadToOss(this.request, this.localPaths, this.remotePaths, this.index + 1, this.uploadedUrls);
            return;
        }
        // The pending feed's stored JSON is parsed, its images are replaced with imagePaths, and
        // it is written back.
        FeedContentImage feedContentImage = this.activity.gson.fromJson(this.activity.pendingFeed.getFeedContent(), FeedContentImage.class);
        feedContentImage.setImages(this.activity.imagePaths.toArray(new String[this.activity.imagePaths.size()]));
        this.activity.pendingFeed.setFeedContent(this.activity.gson.toJson(feedContentImage));
        // URLs that were already remote go after the newly uploaded ones. For example, two uploads
        // and one remote URL give [u0, u1, r0].
        for (String remoteUrl : this.activity.remoteImageUrls) {
            this.uploadedUrls.put(remoteUrl);
        }
        // The images are sent as a JSON array string.
        this.request.setImages(this.uploadedUrls.toString());
        this.activity.submitImageFeed(this.request);
    }

    @Override
    public void onFailure(com.alibaba.sdk.android.oss.model.PutObjectRequest uploadRequest, com.alibaba.sdk.android.oss.ClientException clientException, com.alibaba.sdk.android.oss.ServiceException serviceException) {
        // Failure deletes the compressed file for this index, and images after it are never
        // uploaded.
        CommonUtils.deleteCompressedImageFile(this.remotePaths[this.index]);
        this.activity.refreshAfterDelay();
        this.activity.dismissProgress();
    }
}
