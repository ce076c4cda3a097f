/*
 * Plays the captured feed's video when tapped. It passes the video URL, image and duration from
 * getFeedContentVideo to CommonUtils.playVideo with the adapter's activity as Context and a final
 * argument of true.
 */
package com.zenvolio.app.adapter;

import android.view.View;

import com.zenvolio.app.bean.MyFeed;
import com.zenvolio.app.util.CommonUtils;

class VideoPlayClickListener implements View.OnClickListener {

    final FeedAdapter adapter;
    final MyFeed feed;

    VideoPlayClickListener(FeedAdapter adapter, MyFeed feed) {
        this.adapter = adapter;
        this.feed = feed;
    }

    @Override
    public void onClick(View view) {
        CommonUtils.playVideo(this.adapter.activity, this.feed.getFeedContentVideo().getVideoUrl(), this.feed.getFeedContentVideo().getVideoImage(), this.feed.getFeedContentVideo().getDuration(), true);
    }
}
