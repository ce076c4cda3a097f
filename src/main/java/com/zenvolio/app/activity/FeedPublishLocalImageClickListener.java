/*
 * Opens the viewer on the first local image of the content.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.bean.FeedContentImage;
import com.zenvolio.app.util.CommonUtils;

class FeedPublishLocalImageClickListener implements View.OnClickListener {
    final FeedContentImage image;
    final FeedPublishActivity activity;

    FeedPublishLocalImageClickListener(FeedPublishActivity feedPublishActivity, FeedContentImage feedContentImage) {
        this.activity = feedPublishActivity;
        this.image = feedContentImage;
    }

    @Override
    public void onClick(View view) {
        CommonUtils.viewMultiImage(this.activity, null, new String[]{"file://" + this.image.getImages()[0]}, 0, true);
    }
}
