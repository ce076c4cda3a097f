/*
 * Holds one record that Gson fills from a JSON object, with each private field bound to the key
 * named in its @SerializedName annotation. Plain getters and setters read and replace the fields,
 * and toString renders them for logging. Every field is a boxed type, so a key that is missing or
 * null in the JSON leaves its field null rather than 0 or false.
 */
package com.garvarel.api.domain;

import com.google.gson.annotations.SerializedName;

public class HotObj {

	/**
	 * The annotation, not the field name, decides which JSON key is read, so renaming the field
	 * keeps parsing intact only if the annotation string stays the same.
	 */
	@SerializedName("type")
    private Integer type;

	@SerializedName("senderRid")
    private Long senderRid;
	
	@SerializedName("title")
    private String title;
	
	@SerializedName("img")
    private String img;
	
	@SerializedName("desc")
    private String desc;
	
	@SerializedName("iid")
    private Long iid;

	@SerializedName("iname")
    private String iname;
	
	@SerializedName("id")
    private String id;
	
	/**
	 * createTime is kept as the raw Long that was sent, and no conversion to a date happens in
	 * this class.
	 */
	@SerializedName("createTime")
    private Long createTime;
	
	/**
	 * praiseNum is a Long but readNum is an Integer, so a readNum above 2147483647 in the JSON
	 * fails to parse, where the same number in praiseNum would be accepted.
	 */
	@SerializedName("praiseNum")
    private Long praiseNum;

	@SerializedName("readNum")
    private Integer readNum;

	/**
	 * Unboxing a null isPraise, for example in if (getIsPraise()), throws NullPointerException, so
	 * callers should test for null first.
	 */
	@SerializedName("isPraise")
    private Boolean isPraise;

	@SerializedName("nickName")
	private String nickName;
	
	@SerializedName("imgPath")
	private String imgPath;
	
    public Long getCreateTime() {
        return createTime;
    }
    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public Long getIid() {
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

    public Long getPraiseNum() {
        return praiseNum;
    }

    public Integer getReadNum() {
        return readNum;
    }

    public Long getSenderRid() {
        return senderRid;
    }
    
    public String getTitle() {
        return title;
    }

    public Integer getType() {
        return type;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIid(Long iid) {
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

    public void setPraiseNum(Long praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setReadNum(Integer readNum) {
        this.readNum = readNum;
    }

    public void setSenderRid(Long senderRid) {
        this.senderRid = senderRid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }
    
	/**
	 * Concatenation prints a null field as the text "null". senderRid comes after isPraise here
	 * rather than in declaration order, and the entries are joined by a bare comma with no space.
	 */
	@Override
    public String toString() {
        return "HotObj [type=" + type + ",title=" + title + ",img=" + img + ",desc=" + desc + ",iid=" + iid
                + ",iname=" + iname + ",id=" + id + ",createTime=" + createTime + ",praiseNum=" + praiseNum + ",readNum="
                + readNum + ",isPraise=" + isPraise + ",senderRid=" + senderRid + ",nickName=" + nickName + ",imgPath=" + imgPath + "]";
    }

	
}
