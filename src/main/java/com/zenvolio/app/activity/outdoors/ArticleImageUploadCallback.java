/*
 * Handles the result of uploading one article image to OSS and moves the upload queue on one item
 * at a time. The images list works as a queue shared with WriteArticleActivity, and its head is
 * the item just uploaded. Each success writes the returned URL into that head and removes it. It
 * then uploads the rest, or submits the article when none remain. A failure resets the activity's
 * upload state, shows a save error and deletes the compressed temporary file.
 */
package com.zenvolio.app.activity.outdoors;

import com.zenvolio.app.notes.PublishItem;
import com.zenvolio.app.network.oss.UploadCallback;
import com.zenvolio.app.util.CommonUtils;

import java.util.ArrayList;

class ArticleImageUploadCallback extends UploadCallback<com.alibaba.sdk.android.oss.model.PutObjectRequest, com.alibaba.sdk.android.oss.model.PutObjectResult> {

    final WriteArticleActivity writeActivity;
    final String objectKey;
    final ArrayList images;
    final String localPath;

    ArticleImageUploadCallback(WriteArticleActivity writeActivity, String key, ArrayList images,
                                              String localPath) {
        this.writeActivity = writeActivity;
        this.objectKey = key;
        this.images = images;
        this.localPath = localPath;
    }

    @Override
    public void onFailure(com.alibaba.sdk.android.oss.model.PutObjectRequest request, com.alibaba.sdk.android.oss.ClientException clientError,
                          com.alibaba.sdk.android.oss.ServiceException serviceError) {
        writeActivity.resetUploadState();
        writeActivity.showSaveError();
        CommonUtils.deleteCompressedImageFile(localPath);
    }

    @Override
    public void onSuccess(com.alibaba.sdk.android.oss.model.PutObjectRequest request, com.alibaba.sdk.android.oss.model.PutObjectResult uploadResult,
                          String finalLocalPath, String saveUrl) {
        // The compressed copy is deleted on both the success and the failure path.
        CommonUtils.deleteCompressedImageFile(finalLocalPath);
        writeActivity.runInBackground(saveUrl, objectKey);
        writeActivity.uploadedUrls.put(finalLocalPath, saveUrl);
        ((PublishItem) images.get(0)).setContent(saveUrl);
        images.remove(0);
        // Submit is reached only after the last queued image succeeds; any failure stops the chain
        // before it.
        if (images.size() > 0) {
            writeActivity.uploadImages(images);
        } else {
            writeActivity.submit();
        }
    }
}
