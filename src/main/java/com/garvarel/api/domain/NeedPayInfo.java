/*
 * Groups an ActivityInfo with the payType, num and price values Gson reads from the same JSON
 * object, leaving each field null when its key is absent.
 */
package com.garvarel.api.domain;

import com.google.gson.annotations.SerializedName;

public class NeedPayInfo {
	@SerializedName("info")
	private ActivityInfo info;
	@SerializedName("payType")
	private Integer payType;
	@SerializedName("num")
	private Integer num;
	/**
	 * Kept as the received text, so no rounding or number parsing happens here; callers convert it
	 * themselves.
	 */
	@SerializedName("price")
	private String price;

	public ActivityInfo getInfo() {
		return info;
	}

	public Integer getNum() {
		return num;
	}

	public Integer getPayType() {
		return payType;
	}

	public String getPrice() {
		return price;
	}

	public void setInfo(ActivityInfo info) {
		this.info = info;
	}

	public void setNum(Integer num) {
		this.num = num;
	}

	public void setPayType(Integer payType) {
		this.payType = payType;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	@Override
	public String toString() {
		return "NeedPayInfo [info=" + info + ",num=" + num + ",payType=" + payType + ",price=" + price + "]";
	}
}
