/*
 * Plays the feed's video using its URL, cover image and duration.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.bean.FeedContentVideo;
import com.zenvolio.app.util.CommonUtils;

class FeedPublishVideoClickListener implements View.OnClickListener {
    final FeedContentVideo video;
    final FeedPublishActivity activity;

    FeedPublishVideoClickListener(FeedPublishActivity feedPublishActivity, FeedContentVideo feedContentVideo) {
        this.activity = feedPublishActivity;
        this.video = feedContentVideo;
    }

    @Override
    public void onClick(View view) {
        CommonUtils.playVideo(this.activity, this.video.getVideoUrl(), this.video.getVideoImage(), this.video.getDuration(), true);
    }
}
