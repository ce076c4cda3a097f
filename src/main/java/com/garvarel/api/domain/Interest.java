/*
 * Maps an interest object from the server's JSON through Gson, including three nested arrays. Gson
 * builds menuInfo as InterestMenuItem elements, modules as ArticleModule elements and scopes as
 * InterestScope elements, reading each element with that class's own annotations. The getters hand
 * back the stored list itself, not a copy, so changes made to a returned list are seen through
 * this object, and a list passed to a setter is held by reference in the same way.
 */
package com.garvarel.api.domain;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 
 * 将服务器端的兴趣对象进行映射
 */
public class Interest {

    @SerializedName("iid")
    private Long iid;

    @SerializedName("iname")
    private String iname;

    @SerializedName("interestDesc")
    private String interestDesc;

    @SerializedName("image")
    private String image;

    @SerializedName("operateType")
    private Integer operateType;

    @SerializedName("showType")
    private Integer showType;

    /**
     * If the "menuInfo" key is absent or null, this field stays null rather than becoming an empty
     * list, so check it before iterating.
     */
    @SerializedName("menuInfo")
    private List<InterestMenuItem> menuInfo;

    /**
     * androidStyle and iosStyle are read from two separate keys and are independent strings.
     * Nothing here chooses between them by platform.
     */
    @SerializedName("androidStyle")
    private String androidStyle;

    @SerializedName("iosStyle")
    private String iosStyle;

    /**
     * isPro is a boxed Boolean that is null when the key is missing, so unboxing it without a null
     * check throws NullPointerException.
     */
    @SerializedName("isPro")
    private Boolean isPro;

    @SerializedName("modules")
    private List<ArticleModule> modules;

    /**
     * Each InterestScope element carries its own iid field. This class does not compare that iid
     * with its own iid.
     */
    @SerializedName("scopes")
	private List<InterestScope> scopes;
    
	public String getAndroidStyle() {
        return androidStyle;
    }

    public Long getIid() {
        return iid;
    }

    public String getImage() {
        return image;
    }

    public String getIname() {
        return iname;
    }

    public String getInterestDesc() {
        return interestDesc;
    }

    public String getIosStyle() {
        return iosStyle;
    }

    public Boolean getIsPro() {
        return isPro;
    }

    public List<InterestMenuItem> getMenuInfo() {
        return menuInfo;
    }

    public List<ArticleModule> getModules() {
        return modules;
    }

    public Integer getOperateType() {
        return operateType;
    }

    public List<InterestScope> getScopes() {
		return scopes;
	}
    
    public Integer getShowType() {
        return showType;
    }

    public void setAndroidStyle(String androidStyle) {
        this.androidStyle = androidStyle;
    }

    public void setIid(Long iid) {
        this.iid = iid;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIname(String iname) {
        this.iname = iname;
    }

    public void setInterestDesc(String interestDesc) {
        this.interestDesc = interestDesc;
    }

    public void setIosStyle(String iosStyle) {
        this.iosStyle = iosStyle;
    }

    public void setIsPro(Boolean isPro) {
        this.isPro = isPro;
    }

    public void setMenuInfo(List<InterestMenuItem> menuInfo) {
        this.menuInfo = menuInfo;
    }

    public void setModules(List<ArticleModule> modules) {
        this.modules = modules;
    }

    public void setOperateType(Integer operateType) {
        this.operateType = operateType;
    }

    public void setScopes(List<InterestScope> scopes) {
		this.scopes = scopes;
	}

    public void setShowType(Integer showType) {
        this.showType = showType;
    }

    

    /**
     * Each list prints through List.toString, which calls each element's own toString, so nested
     * items appear inline inside square brackets. A null list prints as "null".
     */
    @Override
    public String toString() {
        return "Interest [iid=" + iid + ",iname=" + iname + ",interestDesc=" + interestDesc + ",image=" + image
                + ",operateType=" + operateType + ",showType=" + showType + ",menuInfo=" + menuInfo
                + ",androidStyle=" + androidStyle + ",iosStyle=" + iosStyle + ",isPro=" + isPro + ",modules="
                + modules + ",scopes="+ scopes +"]";
    }
}
