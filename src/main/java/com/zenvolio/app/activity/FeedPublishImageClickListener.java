/*
 * Shows one image of the feed being published in the multi-image viewer.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.bean.FeedContentImage;
import com.zenvolio.app.util.CommonUtils;

class FeedPublishImageClickListener implements View.OnClickListener {
    final FeedContentImage image;
    final String localPath;
    final String remotePath;
    final FeedPublishActivity activity;

    FeedPublishImageClickListener(FeedPublishActivity feedPublishActivity, String localPath, String remotePath, FeedContentImage feedContentImage) {
        this.activity = feedPublishActivity;
        this.localPath = localPath;
        this.remotePath = remotePath;
        this.image = feedContentImage;
    }

    @Override
    public void onClick(View view) {
        // The local path is used when it is set, and the remote path otherwise. The second array
        // always holds the content's first image, so getImages must not be empty.
        CommonUtils.viewMultiImage(this.activity, new String[]{this.localPath != null ? this.localPath : this.remotePath}, new String[]{this.image.getImages()[0]}, 0, true);
    }
}
