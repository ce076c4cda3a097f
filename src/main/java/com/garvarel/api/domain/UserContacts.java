/*
 * Represents one address-book entry that Gson reads or writes. It holds the owner's login mobile,
 * imei and uid, plus a friend's mobile and contact name. When that friend's mobile matches a role,
 * it also holds the role's nickname, rid and head image, along with follow and friend flags. Every
 * field is a String or a boxed type, so a key missing from the JSON gives null.
 */
package com.garvarel.api.domain;

import com.google.gson.annotations.SerializedName;

/**
 * 通讯录Model
 * 
 *
 */
public class UserContacts {

    /**
     * 通讯录主人的手机号码
     */
	@SerializedName("login_mobile")
    private String loginMobile;
    /**
     * 通讯录主人imei
     */
    @SerializedName("imei")
    private String imei;
    /**
     * 本用户手机号对应的uid
     */
    @SerializedName("uid")
    private Long uid;
    /**
     * 好友手机号
     */
    @SerializedName("mobile")
    private String mobile;
    /**
     * 好友手机通讯录--联系人名字
     */
    @SerializedName("contacts_name")
    private String contactsName;
    /**
     * 与后台交手机号的角色昵称
     */
    @SerializedName("nickname")
    private String nickname;
    /**
     * 与后台交手机号的角色rid
     */
    @SerializedName("rid")
    private Long rid;
    /**
     * 与后台交手机号的角色头像
     */
    @SerializedName("head_img")
    private String headImg;
    
    /**
     * 是否已经关注好友
     */
   
    @SerializedName("is_follower")
    private Boolean isFollower;
    
    /**
     * 是否已经是好友
     */
    @SerializedName("isFriend")
    private Boolean isFriend;

    public String getContactsName() {
        return contactsName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getImei() {
        return imei;
    }

    /**
     * Returns null, not false, when the JSON had no is_follower key, so unboxing this straight
     * into a boolean can throw.
     */
    public Boolean getIsFollower() {
        return isFollower;
    }

    /**
     * Filled from the camelCase key isFriend, whereas UserRole reads is_friend. The two classes
     * therefore need differently named JSON properties for the same kind of flag, and renaming
     * either key changes which property fills the field.
     */
    public Boolean getIsFriend() {
        return isFriend;
    }

    public String getLoginMobile() {
        return loginMobile;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public Long getRid() {
        return rid;
    }

    public Long getUid() {
        return uid;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setIsFollower(Boolean isFollower) {
        this.isFollower = isFollower;
    }

    public void setIsFriend(Boolean isFriend) {
        this.isFriend = isFriend;
    }

    public void setLoginMobile(String loginMobile) {
        this.loginMobile = loginMobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRid(Long rid) {
        this.rid = rid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

	/**
	 * Writes out every field in full, including both phone numbers and the imei, so logging this
	 * object records them.
	 */
	@Override
	public String toString() {
		return "UserContacts [loginMobile=" + loginMobile + ",imei=" + imei + ",uid=" + uid + ",mobile=" + mobile + ",contactsName="
				+ contactsName + ",nickname=" + nickname + ",rid=" + rid + ",headImg=" + headImg + ",isFollower="
				+ isFollower + ",isFriend=" + isFriend + "]";
	}

    
}
