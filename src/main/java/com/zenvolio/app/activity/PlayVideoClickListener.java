/*
 * Click handler that plays the feed video it was built with, passing its URL, preview image and
 * duration to CommonUtils.playVideo along with a true flag.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.bean.FeedContentVideo;
import com.zenvolio.app.util.CommonUtils;

class PlayVideoClickListener implements View.OnClickListener {

    final FeedDetailActivity activity;
    final FeedContentVideo video;

    PlayVideoClickListener(FeedDetailActivity activity, FeedContentVideo video) {
        this.activity = activity;
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        CommonUtils.playVideo(activity, video.getVideoUrl(), video.getVideoImage(),
                video.getDuration(), true);

    }
}
