package com.zenvolio.app.bean;

/**
 * Content of a video feed (feed type 3), from feed_content: {"text", "videoUrl", "videoImage",
 * "duration"}, the duration in seconds. Before the upload ends the URL and image are local paths.
 */
public class FeedContentVideo {

    private String text;
    private String videoUrl;
    private String videoImage;
    private int duration;

    public int getDuration() {
        return duration;
    }

    public String getText() {
        return text;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
