package com.garvarel.api.domain;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one banner of an article module; bannerclick holds the OperateAction to run, as JSON text.
 */
public class ArticleBanner {
	@SerializedName("id")
	private Long id;
	@SerializedName("moduleid")
	private Integer moduleid;
	@SerializedName("bannername")
	private String bannername;
	@SerializedName("bannerimage")
	private String bannerimage;
	@SerializedName("bannerclick")
	private String bannerclick;

	public Long getId() {
		return id;
	}

	public Integer getModuleid() {
		return moduleid;
	}

	public String getBannername() {
		return bannername;
	}

	public String getBannerimage() {
		return bannerimage;
	}

	public String getBannerclick() {
		return bannerclick;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setModuleid(Integer moduleid) {
		this.moduleid = moduleid;
	}

	public void setBannername(String bannername) {
		this.bannername = bannername;
	}

	public void setBannerimage(String bannerimage) {
		this.bannerimage = bannerimage;
	}

	public void setBannerclick(String bannerclick) {
		this.bannerclick = bannerclick;
	}
}
