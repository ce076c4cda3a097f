/*
 * Holds an article reference with id, title, description, circle name and thumbnail, all Strings
 * named in snake_case with matching getters and setters. Nothing is validated, and each field is
 * null until set.
 */
package com.zenvolio.app.bean;

public class News {

    /**
     * Kept as a String, not a number, so comparisons must use equals rather than numeric order.
     */
    private String article_id;
    private String article_title;
    private String article_desc;
    private String interest_name;
    private String article_thumbnail;

    public String getArticle_desc() {
        return article_desc;
    }

    public String getArticle_id() {
        return article_id;
    }

    public String getArticle_thumbnail() {
        return article_thumbnail;
    }

    public String getArticle_title() {
        return article_title;
    }

    public String getInterest_name() {
        return interest_name;
    }

    public void setArticle_desc(String article_desc) {
        this.article_desc = article_desc;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public void setArticle_thumbnail(String article_thumbnail) {
        this.article_thumbnail = article_thumbnail;
    }

    public void setArticle_title(String article_title) {
        this.article_title = article_title;
    }

    public void setInterest_name(String interest_name) {
        this.interest_name = interest_name;
    }
}
