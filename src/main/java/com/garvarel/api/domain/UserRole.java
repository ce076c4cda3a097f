/*
 * Carries a role profile as Gson reads it. It holds ids for the role, its user and its interest,
 * display data such as nickname, images, signature, sex, birthdate, level, label and tags,
 * relationship flags, status, privacy and role-type codes, and a nested Interest object. The class
 * only stores values; RolesFollower and SilenceMember embed it, and their toString output nests
 * this class's text. Every field is boxed, so keys missing from the JSON leave null.
 */
package com.garvarel.api.domain;

import com.google.gson.annotations.SerializedName;

/**
 * 角色实体
 * 
 */
public class UserRole {
    /**
     * 角色Id
     */
    @SerializedName("id")
    private Long id;
    /**
     * 用户Id
     */
    @SerializedName("uid")
    private Long uid;
    /**
     * 兴趣Id
     */
    @SerializedName("interest_id")
    private Long interestId;
    /**
     * 兴趣名
     */
    @SerializedName("interest_name")
    private String interestName;
    /**
     * 等级
     */
    @SerializedName("level")
    private Integer level;
    /**
     * 昵称
     */
    @SerializedName("nickname")
    private String nickname;
    /**
     * 头像
     */
    @SerializedName("img_path")
    private String imgPath;
    /**
     * 背景图
     */
    @SerializedName("background_img_path")
    private String backgroundImgPath;
    /**
     * 签名
     */
    @SerializedName("signature")
    private String signature;
    /**
     * 性别
     */
    @SerializedName("sex")
    private Integer sex;
    /**
     * 生日
     */
    @SerializedName("birthdate")
    private Long birthdate;
    /**
     * 是否是我的粉丝(显示关注=否，取值：是)
     */
    @SerializedName("is_follower")
    private Boolean isFollower;
    /**
     * 是否关注
     */
    @SerializedName("is_follow")
    private Boolean isFollow;
    /**
     * 是否是我的好友（显示：区分是/还是否）
     */
    @SerializedName("is_friend")
    private Boolean isFriend;
    /**
     * 删除标记,0-删除,1-拉黑,2-正常
     */
    @SerializedName("status")
    private Integer status;
    /**
     * 隐私设置
     */
    @SerializedName("role_public")
    private Boolean rolePublic;
    /**
     * 角色类型,1雇主,2卖家
     */
    @SerializedName("type")
    private Integer type;
    /**
     * 个性标签(逗号分开)
     */
    @SerializedName("label")
    private String label;
    /**
     * 用户角色是否卖家(true.是，false.否)
     */
    @SerializedName("isSeller")
    private Boolean isSeller;
    /**
     * 标签
     */
    @SerializedName("tags")
    private String tags;

    /**
     * The nested interest comes from its own key and is kept apart from interestId and
     * interestName. Nothing here keeps them in step, so they can disagree, or one can be null
     * while another is set.
     */
    @SerializedName("interest")
    private Interest interest;

    public String getBackgroundImgPath() {
        return backgroundImgPath;
    }

    /**
     * Returns the raw Long read from birthdate; no unit conversion or formatting happens here.
     */
    public Long getBirthdate() {
        return birthdate;
    }

    public Long getId() {
        return id;
    }

    public String getImgPath() {
        return imgPath;
    }

    public Interest getInterest() {
        return interest;
    }

    public Long getInterestId() {
        return interestId;
    }

    public String getInterestName() {
        return interestName;
    }

    /**
     * isFollow and isFollower are separate flags read from is_follow and is_follower. Either
     * returns null when its key is absent, so unboxing directly into a boolean can throw a
     * NullPointerException.
     */
    public Boolean getIsFollow() {
        return isFollow;
    }

    public Boolean getIsFollower() {
        return isFollower;
    }

    public Boolean getIsFriend() {
        return isFriend;
    }

    /**
     * Read from the camelCase key isSeller and independent of the type code. No code here derives
     * either one from the other, so they can disagree.
     */
    public Boolean getIsSeller() {
        return isSeller;
    }

    /**
     * Returns the raw comma-separated string unsplit. Splitting it is left to callers, which must
     * also handle null.
     */
    public String getLabel() {
        return label;
    }

    public Integer getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Returns null when role_public was absent, which callers must handle separately from false.
     */
    public Boolean getRolePublic() {
        return rolePublic;
    }

    public Integer getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    /**
     * Returns the raw code as received; nothing in this class checks it against the documented
     * values.
     */
    public Integer getStatus() {
        return status;
    }

    public String getTags() {
        return tags;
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

    public void setBirthdate(Long birthdate) {
        this.birthdate = birthdate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    /**
     * Replaces only the nested object; interestId and interestName keep their current values.
     */
    public void setInterest(Interest interest) {
        this.interest = interest;
    }

    public void setInterestId(Long interestId) {
        this.interestId = interestId;
    }

    public void setInterestName(String interestName) {
        this.interestName = interestName;
    }

    public void setIsFollow(Boolean isFollow) {
        this.isFollow = isFollow;
    }

    public void setIsFollower(Boolean isFollower) {
        this.isFollower = isFollower;
    }

    public void setIsFriend(Boolean isFriend) {
        this.isFriend = isFriend;
    }

    public void setIsSeller(Boolean isSeller) {
        this.isSeller = isSeller;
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

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

	/**
	 * Prints every field, including the Interest object's own toString, and unset fields appear as
	 * "null".
	 */
	@Override
	public String toString() {
		return "UserRole [id=" + id + ",uid=" + uid + ",interestId=" + interestId + ",interestName=" + interestName
				+ ",level=" + level + ",nickname=" + nickname + ",imgPath=" + imgPath + ",backgroundImgPath="
				+ backgroundImgPath + ",signature=" + signature + ",sex=" + sex + ",birthdate=" + birthdate
				+ ",isFollower=" + isFollower + ",isFollow=" + isFollow + ",isFriend=" + isFriend + ",interest="
				+ interest + ",status=" + status + ",rolePublic=" + rolePublic + ",type=" + type + ",label=" + label
				+ ",isSeller=" + isSeller + ",tags=" + tags + "]";
	}


}
