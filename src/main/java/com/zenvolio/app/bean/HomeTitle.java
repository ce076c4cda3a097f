/*
 * Holds a home section heading: its text, a description, a show type and the OperateAction to
 * follow from the heading. Each is stored and returned unchanged by plain accessors.
 */
package com.zenvolio.app.bean;

public class HomeTitle {

	private String desc;
	private OperateAction action;//跳转到标题详情
	private int showType;
	private String text;//标题内容

	public OperateAction getAction() {
		return action;
	}

	public String getDesc() {
		return desc;
	}

	public int getShowType() {
		return showType;
	}

	public String getText() {
		return text;
	}

	public void setAction(OperateAction action) {
		this.action = action;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setShowType(int showType) {
		this.showType = showType;
	}

	public void setText(String text) {
		this.text = text;
	}
}
