/*
 * Extends Feed with local state: a publish time, a local-feed flag, a sending-failure flag, and
 * one slot for each of seven content kinds. The class does not choose a kind or enforce that only
 * one slot is filled. Each slot is null until its setter runs, so readers must test the slots they
 * care about.
 */
package com.zenvolio.app.bean;

import com.garvarel.api.domain.Feed;

public class MyFeed extends Feed {

    /**
     * Zero until setPublishTime is called, since nothing here copies a time from Feed.
     */
    private long publishTime;
    private boolean isLocalFeed;
    /**
     * Starts false, and this class never changes it by itself, so whoever retries sending must
     * reset it.
     */
    private boolean isSendingFailure;
    /**
     * Each of these seven slots is independent. Setting one leaves the others as they were, so a
     * reused object can carry stale content from an earlier kind.
     */
    private FeedContentAd feedContentAd;
    private FeedContentCard feedContentCard;
    private FeedContentImage feedContentImage;
    private FeedContentNews feedContentNews;
    private FeedContentRepost feedContentRepost;
    private FeedContentText feedContentText;
    private FeedContentVideo feedContentVideo;

    public FeedContentAd getFeedContentAd() {
        return feedContentAd;
    }

    public FeedContentCard getFeedContentCard() {
        return feedContentCard;
    }

    public FeedContentImage getFeedContentImage() {
        return feedContentImage;
    }

    public FeedContentNews getFeedContentNews() {
        return feedContentNews;
    }

    public FeedContentRepost getFeedContentRepost() {
        return feedContentRepost;
    }

    public FeedContentText getFeedContentText() {
        return feedContentText;
    }

    public FeedContentVideo getFeedContentVideo() {
        return feedContentVideo;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public boolean isLocalFeed() {
        return isLocalFeed;
    }

    public boolean isSendingFailure() {
        return isSendingFailure;
    }

    public void setFeedContentAd(FeedContentAd feedContentAd) {
        this.feedContentAd = feedContentAd;
    }

    public void setFeedContentCard(FeedContentCard feedContentCard) {
        this.feedContentCard = feedContentCard;
    }

    public void setFeedContentImage(FeedContentImage feedContentImage) {
        this.feedContentImage = feedContentImage;
    }

    public void setFeedContentNews(FeedContentNews feedContentNews) {
        this.feedContentNews = feedContentNews;
    }

    public void setFeedContentRepost(FeedContentRepost feedContentRepost) {
        this.feedContentRepost = feedContentRepost;
    }

    public void setFeedContentText(FeedContentText feedContentText) {
        this.feedContentText = feedContentText;
    }

    public void setFeedContentVideo(FeedContentVideo feedContentVideo) {
        this.feedContentVideo = feedContentVideo;
    }

    public void setLocalFeed(boolean localFeed) {
        isLocalFeed = localFeed;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public void setSendingFailure(boolean sendingFailure) {
        isSendingFailure = sendingFailure;
    }

}
