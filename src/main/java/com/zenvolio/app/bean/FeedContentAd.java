package com.zenvolio.app.bean;

/**
 * Content of an advertisement in a timeline, from feed_content: adType 1 or 2 picks the row layout; p
 * holds the OperateAction JSON run on a tap; praiseNum and isPraise count the likes.
 */
public class FeedContentAd {

    private int adType;
    private String img;
    private String title;
    private String p;
    private int praiseNum;
    private boolean isPraise;

    public int getAdType() {
        return adType;
    }

    public String getImg() {
        return img;
    }

    public boolean getIsPraise() {
        return isPraise;
    }

    public String getP() {
        return p;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public String getTitle() {
        return title;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsPraise(boolean isPraise) {
        this.isPraise = isPraise;
    }

    public void setP(String p) {
        this.p = p;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
