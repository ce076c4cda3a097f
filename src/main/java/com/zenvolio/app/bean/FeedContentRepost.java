package com.zenvolio.app.bean;

import com.garvarel.api.domain.Feed;

/**
 * Content of a repost (feed type 5), from feed_content: {"text": the reposter's words, "feed": the
 * reposted feed as the timelines give it}.
 */
public class FeedContentRepost {

    private String text;
    private Feed feed;

    public Feed getFeed() {
        return feed;
    }

    public String getText() {
        return text;
    }

    public void setFeed(Feed feed) {
        this.feed = feed;
    }

    public void setText(String text) {
        this.text = text;
    }
}
