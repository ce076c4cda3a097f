/*
 * Describes one collected item as Gson reads it from JSON: its id and time, the item's type and
 * uniqKey, its content, and the creator's id, name and head image. Fields map by @SerializedName,
 * and the class only stores and returns them.
 */
package com.garvarel.api.domain;

import com.google.gson.annotations.SerializedName;

public class Collect {

	@SerializedName("collect_id")
	private Long collectId;
	/**
	 * collect_time is kept as a raw Long with no unit set in this class; a missing key gives null,
	 * not zero.
	 */
	@SerializedName("collect_time")
	private Long collectTime;
	@SerializedName("content")
	private String content;
	@SerializedName("creator_head_img")
	private String creatorHeadImg;
	@SerializedName("creator_id")
	private Long creatorId;
	@SerializedName("creator_name")
	private String creatorName;
	@SerializedName("interest_id")
	private Long interestId;
	@SerializedName("type")
	private Integer type;
	/**
	 * This key is "uniqKey" in camel case, unlike the snake_case keys around it, so the annotation
	 * has to mirror the JSON spelling exactly.
	 */
	@SerializedName("uniqKey")
	private String uniqKey;

	public Long getCollectId() {
		return collectId;
	}

	public Long getCollectTime() {
		return collectTime;
	}

	public String getContent() {
		return content;
	}

	public String getCreatorHeadImg() {
		return creatorHeadImg;
	}

	public Long getCreatorId() {
		return creatorId;
	}

	public String getCreatorName() {
		return creatorName;
	}

	public Long getInterestId() {
		return interestId;
	}

	public Integer getType() {
		return type;
	}

	public String getUniqKey() {
		return uniqKey;
	}

	public void setCollectId(Long collectId) {
		this.collectId = collectId;
	}

	public void setCollectTime(Long collectTime) {
		this.collectTime = collectTime;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreatorHeadImg(String creatorHeadImg) {
		this.creatorHeadImg = creatorHeadImg;
	}

	public void setCreatorId(Long creatorId) {
		this.creatorId = creatorId;
	}

	public void setCreatorName(String creatorName) {
		this.creatorName = creatorName;
	}

	public void setInterestId(Long interestId) {
		this.interestId = interestId;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public void setUniqKey(String uniqKey) {
		this.uniqKey = uniqKey;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Strings are printed unquoted, so content that holds commas or brackets makes this output
		// hard to split back into fields.
		return "Collect [collectId=" + collectId + ",interestId=" + interestId + ",type=" + type + ",uniqKey=" + uniqKey + ",creatorId=" + creatorId
				+ ",content=" + content + ",collectTime=" + collectTime + ",creatorName=" + creatorName + ",creatorHeadImg=" + creatorHeadImg + "]";
	}
}
