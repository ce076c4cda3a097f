package com.zenvolio.app.bean;

/**
 * An operations card sent in a chat message (body type 11): title, description and image of a
 * shared page, p its link and aid the action a tap runs (2 opens the link).
 */
public class OperateCard {

    private int aid;
    private String title;
    private String desc;
    private String imgUrl;
    private String p;

    public int getAid() {
        return aid;
    }

    public String getDesc() {
        return desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getP() {
        return p;
    }

    public String getTitle() {
        return title;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setP(String p) {
        this.p = p;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
