/*
 * Carries one avatar record read from JSON by Gson: ids, image path, nickname and integer codes
 * for sex and type, each mapped by its @SerializedName key, with plain accessors and a toString.
 */
package com.garvarel.api.domain;

import com.google.gson.annotations.SerializedName;

public class Avatar {

	@SerializedName("id")
	private Long id;
	@SerializedName("img_path")
	private String imgPath;
	@SerializedName("interest_id")
	private Long interestId;
	@SerializedName("nickname")
	private String nickname;
	/**
	 * sex and type are boxed Integers with no range check here; a missing key leaves them null,
	 * and unboxing one to int then throws NullPointerException.
	 */
	@SerializedName("sex")
	private Integer sex;
	@SerializedName("type")
	private Integer type;
	@SerializedName("uid")
	private Long uid;

	public Long getId() {
		return id;
	}

	public String getImgPath() {
		return imgPath;
	}

	public Long getInterestId() {
		return interestId;
	}

	public String getNickname() {
		return nickname;
	}

	public Integer getSex() {
		return sex;
	}

	public Integer getType() {
		return type;
	}

	public Long getUid() {
		return uid;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}

	public void setInterestId(Long interestId) {
		this.interestId = interestId;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setSex(Integer sex) {
		this.sex = sex;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Null fields print as "null"; the fields are printed in a different order from their
		// declarations.
		return "Avatar [id=" + id + ",interestId=" + interestId + ",uid=" + uid + ",type=" + type + ",nickname=" + nickname + ",imgPath=" + imgPath + ",sex=" + sex + "]";
	}
}
