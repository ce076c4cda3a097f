package com.zenvolio.app.bean;

/**
 * Content of an image feed (feed type 2), from feed_content: {"text": ..., "images": [url, ...]}.
 * A feed still being sent lists local file paths among the URLs, in display order.
 */
public class FeedContentImage {

    private String text;
    private String[] images;

    public String[] getImages() {
        return images;
    }

    public String getText() {
        return text;
    }

    public void setImages(String[] images) {
        this.images = images;
    }

    public void setText(String text) {
        this.text = text;
    }
}
