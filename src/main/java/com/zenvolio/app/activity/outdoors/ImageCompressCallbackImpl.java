/*
 * Receives the result of compressing a cover image and starts its upload by passing the images
 * queue, the first compressed output and the first source to uploadCoverImage. It logs the
 * success, and it returns without uploading if the activity is finishing.
 */
package com.zenvolio.app.activity.outdoors;

import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.util.bitmap.CompressCallback;

import java.util.ArrayList;

class ImageCompressCallbackImpl implements CompressCallback {

    final WriteArticleActivity writeActivity;
    final ArrayList images;

    ImageCompressCallbackImpl(WriteArticleActivity activity, ArrayList images) {
        this.writeActivity = activity;
        this.images = images;
    }

    @Override
    public void onCompressed(String[] sources, String[] outPutFiles) {
        LogHelper.log("WriteArticleActivity", "compress image success");
        if (writeActivity.isFinishing()) {
            LogHelper.log("WriteArticleActivity", "activity is finishing");
            return;
        }
        writeActivity.uploadCoverImage(images, outPutFiles[0], sources[0]);
    }
}
