package com.zenvolio.app.bean;

/**
 * One user who liked a goods item, as shown in the row of liker avatars: the liker's role id and
 * avatar path.
 */
public class GoodRecommendBean {
    private long rid;
    private String img_path;

    public long getRid() {
        return rid;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }
}
