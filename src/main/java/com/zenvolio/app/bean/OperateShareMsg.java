package com.zenvolio.app.bean;

/**
 * What a web page asks to share through the JS bridge: {"title", "desc", "link", "imgUrl",
 * "target"}, target naming where it goes (fingertimeline, wxtimeline, ...).
 */
public class OperateShareMsg {

    private String title;
    private String desc;
    private String link;
    private String imgUrl;
    private String target;

    public String getDesc() {
        return desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLink() {
        return link;
    }

    public String getTarget() {
        return target;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
