package com.zenvolio.app.bean;

import com.garvarel.api.domain.FeedComment;
import com.garvarel.api.domain.UserRole;

import java.util.List;

/**
 * One row of the post detail list. viewType picks the row: 0 the likers, 1 a comment, 2 an image
 * (path and its scaled size in px), 3 the post text, 4 the "latest comments" header, 5 the empty
 * state. Only the fields of its own row are set.
 */
public class FeedDetail {

    private int viewType;
    private List<UserRole> liker;
    private FeedComment feedComment;
    private String imagePath;
    private int imageWidth;
    private int imageHeight;
    private String text;

    public FeedComment getFeedComment() {
        return feedComment;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public List<UserRole> getLiker() {
        return liker;
    }

    public String getText() {
        return text;
    }

    public int getViewType() {
        return viewType;
    }

    public void setFeedComment(FeedComment feedComment) {
        this.feedComment = feedComment;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setLiker(List<UserRole> liker) {
        this.liker = liker;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
