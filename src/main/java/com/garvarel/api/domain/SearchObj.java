/*
 * Describes one search hit that Gson parses from JSON: a numeric type with its display name, a
 * title, an image, two descriptions, an interest id and name, an id and a creation time. The class
 * only holds these values. Its getters and setters read and write fields, and Gson fills the
 * fields by reflection through the serialized names.
 */
package com.garvarel.api.domain;

import com.google.gson.annotations.SerializedName;

/**
 * 搜索结果实体
 *
 */
public class SearchObj {

    @SerializedName("type")
    private Integer type;// 类型
    /**
     * Gson matches the key "typeName" exactly and is case-sensitive, so any other spelling in the
     * payload leaves this field null.
     */
    @SerializedName("typeName")
    private String typeName;
    @SerializedName("title")
    private String title;// 标题
    @SerializedName("img")
    private String img;// 图片
    @SerializedName("desc")
    private String desc;// 描述
    @SerializedName("desc2")
    private String desc2;// 描述
    @SerializedName("iid")
    private Long iid;// 兴趣Id
    @SerializedName("iname")
    private String iname;// 兴趣名
    /**
     * The id is kept as a String while iid is a Long, so compare ids with equals rather than as
     * numbers.
     */
    @SerializedName("id")
    private String id;// ID
    @SerializedName("createTime")
    private Long createTime;// 发布时间

    public Long getCreateTime() {
        return createTime;
    }

    public String getDesc() {
        return desc;
    }

    public String getDesc2() {
        return desc2;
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

    public String getIname() {
        return iname;
    }

    public String getTitle() {
        return title;
    }

    public Integer getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDesc2(String desc2) {
        this.desc2 = desc2;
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

    public void setIname(String iname) {
        this.iname = iname;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

	/**
	 * Builds the text from all ten fields in declaration order, and null values appear as "null".
	 */
	@Override
	public String toString() {
		return "SearchObj [type=" + type + ",typeName=" + typeName + ",title=" + title + ",img=" + img + ",desc="
				+ desc + ",desc2=" + desc2 + ",iid=" + iid + ",iname=" + iname + ",id=" + id + ",createTime="
				+ createTime + "]";
	}


}
