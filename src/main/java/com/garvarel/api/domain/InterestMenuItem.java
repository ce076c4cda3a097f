/*
 * Maps one element of the menuInfo array inside Interest's JSON to four boxed fields through Gson,
 * with getters, setters and a toString.
 */
package com.garvarel.api.domain;

import com.google.gson.annotations.SerializedName;

/**
 * 
 * 子菜单
 * 
 * @see Interest
 */
public class InterestMenuItem {

    /**
     * index is stored as it is read. The class never reorders anything by it, so a list of these
     * stays in JSON array order unless a caller sorts it.
     */
    @SerializedName("index")
    private Integer index;

    @SerializedName("type")
    private Integer type;

    @SerializedName("title")
    private String title;

    @SerializedName("showType")
    private Integer showType;

    public Integer getIndex() {
        return index;
    }

    public Integer getShowType() {
        return showType;
    }

    public String getTitle() {
        return title;
    }

    public Integer getType() {
        return type;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public void setShowType(Integer showType) {
        this.showType = showType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "InterestMenuItem [index=" + index + ",type=" + type + ",title=" + title + ",showType=" + showType
                + "]";
    }

}
