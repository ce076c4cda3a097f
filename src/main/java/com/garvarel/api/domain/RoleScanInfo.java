/*
 * Holds one user record as Gson reads it. @SerializedName pins snake_case JSON keys such as
 * interest_id and background_img_path, while operateType stays camelCase. Every field is boxed or
 * a reference type, so missing keys yield null. birthdate, a java.util.Date, depends on the date
 * handling of the Gson instance in use, and the accessors only read and store fields.
 */
package com.garvarel.api.domain;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * No constructor is declared, so instances start with all fields null.
 */
public class RoleScanInfo {
	@SerializedName("id")
	private Long id;

	@SerializedName("interest_id")
	private Long interestId;

	@SerializedName("uid")
	private Long uid;

	@SerializedName("type")
	private Integer type;

	@SerializedName("level")
	private Integer level;

	@SerializedName("label")
	private String label;

	/**
	 * Kept boxed: true, false, or null when role_public is absent. Unboxing it directly throws
	 * NullPointerException on null.
	 */
	@SerializedName("role_public")
	private Boolean rolePublic;

	@SerializedName("status")
	private Integer status;

	/**
	 * A stored flag only; nothing in this class filters or hides a record when it is true.
	 */
	@SerializedName("is_deleted")
	private Boolean isDeleted;

	@SerializedName("nickname")
	private String nickname;

	@SerializedName("signature")
	private String signature;

	@SerializedName("img_path")
	private String imgPath;

	@SerializedName("background_img_path")
	private String backgroundImgPath;

	@SerializedName("sex")
	private Integer sex;

	/**
	 * Gson parses this with its configured Date adapter. A string that adapter cannot parse throws
	 * JsonSyntaxException and aborts the whole object, not just this field.
	 */
	@SerializedName("birthdate")
	private Date birthdate;

	@SerializedName("interest_name")
	private String interestName;

	@SerializedName("friend_type")
	private Integer friendType;
	/**
	 * The only camelCase key in this class, so a payload sending operate_type would leave it null.
	 */
	@SerializedName("operateType")
	private Integer operateType;

	public String getBackgroundImgPath() {
		return backgroundImgPath;
	}

	/**
	 * Returns the stored Date reference itself, so calling setTime on it changes this object's
	 * value.
	 */
	public Date getBirthdate() {
		return birthdate;
	}

	public Integer getFriendType() {
		return friendType;
	}

	public Long getId() {
		return id;
	}

	public String getImgPath() {
		return imgPath;
	}

	public Long getInterestId() {
		return interestId;
	}

	public String getInterestName() {
		return interestName;
	}

	public Boolean getIsDeleted() {
		return isDeleted;
	}

	public String getLabel() {
		return label;
	}

	public Integer getLevel() {
		return level;
	}

	public String getNickname() {
		return nickname;
	}

	public Integer getOperateType() {
		return operateType;
	}

	public Boolean getRolePublic() {
		return rolePublic;
	}

	public Integer getSex() {
		return sex;
	}

	public String getSignature() {
		return signature;
	}

	public Integer getStatus() {
		return status;
	}

	public Integer getType() {
		return type;
	}

	public Long getUid() {
		return uid;
	}

	public void setBackgroundImgPath(String backgroundImgPath) {
		this.backgroundImgPath = backgroundImgPath;
	}

	/**
	 * Keeps the caller's Date instance without copying.
	 */
	public void setBirthdate(Date birthdate) {
		this.birthdate = birthdate;
	}

	public void setFriendType(Integer friendType) {
		this.friendType = friendType;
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

	public void setInterestName(String interestName) {
		this.interestName = interestName;
	}

	public void setIsDeleted(Boolean isDeleted) {
		this.isDeleted = isDeleted;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setOperateType(Integer operateType) {
		this.operateType = operateType;
	}

	public void setRolePublic(Boolean rolePublic) {
		this.rolePublic = rolePublic;
	}

	public void setSex(Integer sex) {
		this.sex = sex;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}

	@Override
	public String toString() {
		return "RoleScanInfo [id=" + id + ",interestId=" + interestId + ",uid=" + uid + ",type=" + type + ",level="
				+ level + ",label=" + label + ",rolePublic=" + rolePublic + ",status=" + status + ",isDeleted="
				+ isDeleted + ",nickname=" + nickname + ",signature=" + signature + ",imgPath=" + imgPath
				+ ",backgroundImgPath=" + backgroundImgPath + ",sex=" + sex + ",birthdate=" + birthdate
				+ ",interestName=" + interestName + ",friendType=" + friendType + ",operateType=" + operateType + "]";
	}

}
