/*
 * Holds one recommended item as a plain mutable bean. It stores a String key and a type code, a
 * boxed currentIid and a primitive iid with its name, and a title, image and description. It also
 * records a creation time, praise and read counts, a praised flag, and the sender's rid, nickname
 * and image path. The fifteen-argument constructor or the setters fill it, and the getters return
 * the values unchanged.
 */
package com.zenvolio.app.database.bean;

/**
 * 首页热门推荐的数据类
 */
public class HotRecommend {

    /**
     * The key is a String, unlike the Long keys of the other beans here, so the key-only
     * constructor takes a String.
     */
    private String id;

    private int type;

    /**
     * currentIid is a boxed Long that may be null, while iid is a primitive long that reads 0 when
     * unset. They are separate fields, and nothing here keeps them equal.
     */
    private Long currentIid;
    private String title;
    /**
     * img and imgPath are distinct fields. imgPath comes last in the constructor, after senderRid
     * and nickName, and img comes after title.
     */
    private String img;
    private String desc;
    private long iid;
    private String iname;
    private long createTime;
    /**
     * praiseNum is long and readNum is int. Both are stored as given; nothing here increments them
     * or keeps them non-negative.
     */
    private long praiseNum;
    private int readNum;
    /**
     * A boxed Boolean with three states: true, false and null. It is null after the no-arg or
     * key-only constructor. Unboxing a null from getIsPraise into a boolean throws
     * NullPointerException.
     */
    private Boolean isPraise;
    private long senderRid;
    private String nickName;
    private String imgPath;

    public HotRecommend() {

    }

    public HotRecommend(String id) {
        this.id = id;
    }

    public HotRecommend(String id, int type, Long currentIid, String title, String img, String desc, long iid, String iname, long createTime, long praiseNum, int readNum, Boolean isPraise, long senderRid, String nickName, String imgPath) {
        this.id = id;
        this.type = type;
        this.currentIid = currentIid;
        this.title = title;
        this.img = img;
        this.desc = desc;
        this.iid = iid;
        this.iname = iname;
        this.createTime = createTime;
        this.praiseNum = praiseNum;
        this.readNum = readNum;
        this.isPraise = isPraise;
        this.senderRid = senderRid;
        this.nickName = nickName;
        this.imgPath = imgPath;
    }

    public long getCreateTime() {
        return createTime;
    }

    public Long getCurrentIid() {
        return currentIid;
    }

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public long getIid() {
        return iid;
    }

    public String getImg() {
        return img;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getIname() {
        return iname;
    }

    public Boolean getIsPraise() {
        return isPraise;
    }

    public String getNickName() {
        return nickName;
    }

    public long getPraiseNum() {
        return praiseNum;
    }

    public int getReadNum() {
        return readNum;
    }

    public long getSenderRid() {
        return senderRid;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCurrentIid(Long currentIid) {
        this.currentIid = currentIid;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIid(long iid) {
        this.iid = iid;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setIname(String iname) {
        this.iname = iname;
    }

    public void setIsPraise(Boolean isPraise) {
        this.isPraise = isPraise;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPraiseNum(long praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public void setSenderRid(long senderRid) {
        this.senderRid = senderRid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

}
