package com.zenvolio.app.bean;

/**
 * Content of an article feed, from feed_content: the poster's text with the article's id, title and
 * image.
 */
public class FeedContentNews {

    private String text;
    private String newsId;
    private String newsTitle;
    private String newsImage;

    public String getNewsId() {
        return newsId;
    }

    public String getNewsImage() {
        return newsImage;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getText() {
        return text;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setNewsImage(String newsImage) {
        this.newsImage = newsImage;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public void setText(String text) {
        this.text = text;
    }
}
