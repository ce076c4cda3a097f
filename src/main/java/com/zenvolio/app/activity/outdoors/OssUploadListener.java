/*
 * Callback for the image upload that precedes a note submit. On failure it resets the upload state
 * and shows the save error. On success it records the returned url against the local imagePath,
 * stores it in imageUrl and then calls submit, so the note request goes out only after the image
 * is uploaded.
 */
package com.zenvolio.app.activity.outdoors;

import com.zenvolio.app.network.oss.UploadCallback;

class OssUploadListener extends UploadCallback<com.alibaba.sdk.android.oss.model.PutObjectRequest, com.alibaba.sdk.android.oss.model.PutObjectResult> {

    final WriteNoteInfoActivity activity;

    OssUploadListener(WriteNoteInfoActivity writeNoteActivity) {
        this.activity = writeNoteActivity;
    }

    @Override
    public void onFailure(com.alibaba.sdk.android.oss.model.PutObjectRequest request, com.alibaba.sdk.android.oss.ClientException e, com.alibaba.sdk.android.oss.ServiceException e1) {
        activity.resetUploadState();
        activity.showSaveError();
    }

    @Override
    public void onSuccess(com.alibaba.sdk.android.oss.model.PutObjectRequest request, com.alibaba.sdk.android.oss.model.PutObjectResult result, String key, String url) {
        activity.setUploadedImage(url, activity.imagePath);
        activity.imageUrl = url;
        activity.submit();
    }
}
