package com.zenvolio.app.bean.outdoors;

import com.google.gson.annotations.SerializedName;

/**
 * One part of an article as it is stored in a note's or a get-together's content: a title, words,
 * an image or a video, in the order the writer put them. The content is a JSON list of these.
 */
public class ArticleContent {

    public static final int TYPE_TITLE = 0;
    public static final int TYPE_WORDS = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_VIDEO = 3;

    @SerializedName("type")
    private int type;
    /** The text of a title or words; the url of an image or of a video's cover. */
    @SerializedName("content")
    private String content;
    /** The url of a video. */
    @SerializedName("video")
    private String video;
    /** A video's length in seconds. */
    @SerializedName("duration")
    private int duration;
    /** Where an image was taken, with its coordinates. */
    @SerializedName("location")
    private String location;
    @SerializedName("lat")
    private double latitude;
    @SerializedName("lng")
    private double longitude;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
