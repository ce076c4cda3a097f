/*
 * Holds the action data that HomeTitle and HomeItemContent reference: an int aid plus description,
 * con and image url strings. Each is stored and returned unchanged by its accessor pair.
 */
package com.zenvolio.app.bean;

public class OperateAction {

	private int aid;
	private String desc;
	private String p;
	private String con;//跳转
	private String imgUrl;

	public int getAid() {
		return aid;
	}

	public String getCon() {
		return con;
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

	public void setAid(int aid) {
		this.aid = aid;
	}

	public void setCon(String con) {
		this.con = con;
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
}
