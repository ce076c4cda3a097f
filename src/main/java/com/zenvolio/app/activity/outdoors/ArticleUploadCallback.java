package com.zenvolio.app.activity.outdoors;

import com.zenvolio.app.network.oss.UploadCallback;

import java.util.ArrayList;

/**
 * After the upload succeeds, goes on to upload the video with its key, path and url.
 */
class ArticleUploadCallback extends UploadCallback<com.a.a.a.a.d.h, com.a.a.a.a.d.i> {

    final WriteArticleActivity writeActivity;
    final String objectKey;
    final ArrayList images;

    ArticleUploadCallback(WriteArticleActivity writeActivity, String key, ArrayList images) {
        this.writeActivity = writeActivity;
        this.objectKey = key;
        this.images = images;
    }


    @Override
    public void onFailure(com.a.a.a.a.d.h request, com.a.a.a.a.b_2 clientError,
                          com.a.a.a.a.d_2 serviceError) {
        // Upload state is reset before the failure shows.
        writeActivity.resetUploadState();
        writeActivity.showUploadFailure();
    }

    @Override
    public void onSuccess(com.a.a.a.a.d.h request, com.a.a.a.a.d.i uploadResult,
                          String localPath, String saveUrl) {
        writeActivity.uploadVideo(objectKey, localPath, saveUrl, images);
    }
}
