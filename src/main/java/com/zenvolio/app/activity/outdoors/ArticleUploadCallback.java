/*
 * Callback for one OSS upload in the article publish flow. On success it hands the object key, the
 * local path, the returned URL and the pending images list to WriteArticleActivity.uploadVideo,
 * which continues the chain. On failure it resets the activity's upload state and shows the
 * upload-failure message.
 */
package com.zenvolio.app.activity.outdoors;

import com.zenvolio.app.network.oss.UploadCallback;

import java.util.ArrayList;

class ArticleUploadCallback extends UploadCallback<com.alibaba.sdk.android.oss.model.PutObjectRequest, com.alibaba.sdk.android.oss.model.PutObjectResult> {

    final WriteArticleActivity writeActivity;
    final String objectKey;
    /**
     * Passed through to uploadVideo unchanged; this callback never reads or edits it.
     */
    final ArrayList images;

    ArticleUploadCallback(WriteArticleActivity writeActivity, String key, ArrayList images) {
        this.writeActivity = writeActivity;
        this.objectKey = key;
        this.images = images;
    }


    @Override
    public void onFailure(com.alibaba.sdk.android.oss.model.PutObjectRequest request, com.alibaba.sdk.android.oss.ClientException clientError,
                          com.alibaba.sdk.android.oss.ServiceException serviceError) {
        writeActivity.resetUploadState();
        writeActivity.showUploadFailure();
    }

    @Override
    public void onSuccess(com.alibaba.sdk.android.oss.model.PutObjectRequest request, com.alibaba.sdk.android.oss.model.PutObjectResult uploadResult,
                          String localPath, String saveUrl) {
        writeActivity.uploadVideo(objectKey, localPath, saveUrl, images);
    }
}
