/*
 * Handles the upload of one cover image and moves the queue on through uploadVideoItems. On
 * success it maps the local path to the returned URL and the object key to the original url. It
 * writes the returned URL as the head item's content and url as its name, removes that head, then
 * uploads the remaining items or submits the article when none are left. On failure it resets the
 * upload state and shows the upload-failure message.
 */
package com.zenvolio.app.activity.outdoors;

import com.zenvolio.app.notes.PublishItem;
import com.zenvolio.app.network.oss.UploadCallback;

import java.util.ArrayList;

class CoverUploadCallback extends UploadCallback<com.alibaba.sdk.android.oss.model.PutObjectRequest, com.alibaba.sdk.android.oss.model.PutObjectResult> {

    final WriteArticleActivity writeActivity;
    final String objectKey;
    final String url;
    final ArrayList images;

    CoverUploadCallback(WriteArticleActivity writeActivity, String objectKey, String url, ArrayList images) {
        this.writeActivity = writeActivity;
        this.objectKey = objectKey;
        this.url = url;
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
        writeActivity.runInBackground(saveUrl, localPath);
        writeActivity.uploadedUrls.put(localPath, saveUrl);
        writeActivity.uploadedCoverUrls.put(objectKey, url);

        ((PublishItem) images.get(0)).setContent(saveUrl);
        ((PublishItem) images.get(0)).setName(url);
        images.remove(0);
        if (images.size() > 0) {
            writeActivity.uploadVideoItems(images);
        } else {
            writeActivity.submit();
        }
    }
}
