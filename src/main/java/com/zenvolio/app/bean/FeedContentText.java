package com.zenvolio.app.bean;

/**
 * Content of a text feed (feed type 1), read with Gson from the feed's feed_content JSON:
 * {"text": ...}.
 */
public class FeedContentText {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
