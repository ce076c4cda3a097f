package com.zenvolio.app.database.bean;

/**
 * A chat message as stored: the message, its sender and its body flattened into one row (columns of
 * LocalMessageObjDao).
 */
public class LocalMessageObj {

    private Long autoID;
    /** The local role the message belongs to. */
    private long myRoleId;
    private boolean isUnRead;
    /** Server message id. */
    private long id;
    /** Sender role id. */
    private long roleID;
    private long interestID;
    private String interestName;
    private long date;
    private int scope;
    private int flag;
    private String cid;
    /** Local id given when the message was made on this device. */
    private long tempID;
    /** Sender user id. */
    private long uid;
    private String nick_name;
    private String avatar;
    /** Body type: 1 text, 2 image, 3 voice, 4 video, 5 location, 6 card, 7 feed, 8 article, 9 system line, 10 emoji, 11 operate card, 12 card. */
    private int type;
    private Boolean isSendingSuccess;
    private Boolean isShowFailureIcon;
    private Boolean isShowSendTime;
    private long time;
    private String text;
    private String imageUrl;
    private String voiceUrl;
    private Integer voiceLength;
    private String videoUrl;
    private Integer videoLength;
    private String videoImageUrl;
    private double longitude;
    private double latitude;
    private String address;
    private String userNickname;
    private String userAvatar;
    private Long rid;
    private Integer userLevel;
    private Integer userGender;
    /** Card bodies are kept as JSON text. */
    private String feed;
    private String articleString;
    private String operateCardString;
    private String cardString;
    private String unknownTypeBody;
    private String label;
    private String userLabel;

    public LocalMessageObj() {
    }

    public LocalMessageObj(Long autoID, long myRoleId, boolean isUnRead, long id, long roleID, long interestID, String interestName, long date, int scope, int flag, String cid, long tempID, long uid, String nick_name, String avatar, int type, Boolean isSendingSuccess, Boolean isShowFailureIcon, Boolean isShowSendTime, long time, String text, String imageUrl, String voiceUrl, Integer voiceLength, String videoUrl, Integer videoLength, String videoImageUrl, double longitude, double latitude, String address, String userNickname, String userAvatar, Long rid, Integer userLevel, Integer userGender, String feed, String articleString, String operateCardString, String cardString, String unknownTypeBody, String label, String userLabel) {
        this.autoID = autoID;
        this.myRoleId = myRoleId;
        this.isUnRead = isUnRead;
        this.id = id;
        this.roleID = roleID;
        this.interestID = interestID;
        this.interestName = interestName;
        this.date = date;
        this.scope = scope;
        this.flag = flag;
        this.cid = cid;
        this.tempID = tempID;
        this.uid = uid;
        this.nick_name = nick_name;
        this.avatar = avatar;
        this.type = type;
        this.isSendingSuccess = isSendingSuccess;
        this.isShowFailureIcon = isShowFailureIcon;
        this.isShowSendTime = isShowSendTime;
        this.time = time;
        this.text = text;
        this.imageUrl = imageUrl;
        this.voiceUrl = voiceUrl;
        this.voiceLength = voiceLength;
        this.videoUrl = videoUrl;
        this.videoLength = videoLength;
        this.videoImageUrl = videoImageUrl;
        this.longitude = longitude;
        this.latitude = latitude;
        this.address = address;
        this.userNickname = userNickname;
        this.userAvatar = userAvatar;
        this.rid = rid;
        this.userLevel = userLevel;
        this.userGender = userGender;
        this.feed = feed;
        this.articleString = articleString;
        this.operateCardString = operateCardString;
        this.cardString = cardString;
        this.unknownTypeBody = unknownTypeBody;
        this.label = label;
        this.userLabel = userLabel;
    }

    public Long getAutoID() {
        return autoID;
    }

    public void setAutoID(Long autoID) {
        this.autoID = autoID;
    }

    public long getMyRoleId() {
        return myRoleId;
    }

    public void setMyRoleId(long myRoleId) {
        this.myRoleId = myRoleId;
    }

    public boolean getIsUnRead() {
        return isUnRead;
    }

    public void setIsUnRead(boolean isUnRead) {
        this.isUnRead = isUnRead;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getRoleID() {
        return roleID;
    }

    public void setRoleID(long roleID) {
        this.roleID = roleID;
    }

    public long getInterestID() {
        return interestID;
    }

    public void setInterestID(long interestID) {
        this.interestID = interestID;
    }

    public String getInterestName() {
        return interestName;
    }

    public void setInterestName(String interestName) {
        this.interestName = interestName;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getScope() {
        return scope;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public long getTempID() {
        return tempID;
    }

    public void setTempID(long tempID) {
        this.tempID = tempID;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Boolean getIsSendingSuccess() {
        return isSendingSuccess;
    }

    public void setIsSendingSuccess(Boolean isSendingSuccess) {
        this.isSendingSuccess = isSendingSuccess;
    }

    public Boolean getIsShowFailureIcon() {
        return isShowFailureIcon;
    }

    public void setIsShowFailureIcon(Boolean isShowFailureIcon) {
        this.isShowFailureIcon = isShowFailureIcon;
    }

    public Boolean getIsShowSendTime() {
        return isShowSendTime;
    }

    public void setIsShowSendTime(Boolean isShowSendTime) {
        this.isShowSendTime = isShowSendTime;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public Integer getVoiceLength() {
        return voiceLength;
    }

    public void setVoiceLength(Integer voiceLength) {
        this.voiceLength = voiceLength;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public Integer getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(Integer videoLength) {
        this.videoLength = videoLength;
    }

    public String getVideoImageUrl() {
        return videoImageUrl;
    }

    public void setVideoImageUrl(String videoImageUrl) {
        this.videoImageUrl = videoImageUrl;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public Long getRid() {
        return rid;
    }

    public void setRid(Long rid) {
        this.rid = rid;
    }

    public Integer getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(Integer userLevel) {
        this.userLevel = userLevel;
    }

    public Integer getUserGender() {
        return userGender;
    }

    public void setUserGender(Integer userGender) {
        this.userGender = userGender;
    }

    public String getFeed() {
        return feed;
    }

    public void setFeed(String feed) {
        this.feed = feed;
    }

    public String getArticleString() {
        return articleString;
    }

    public void setArticleString(String articleString) {
        this.articleString = articleString;
    }

    public String getOperateCardString() {
        return operateCardString;
    }

    public void setOperateCardString(String operateCardString) {
        this.operateCardString = operateCardString;
    }

    public String getCardString() {
        return cardString;
    }

    public void setCardString(String cardString) {
        this.cardString = cardString;
    }

    public String getUnknownTypeBody() {
        return unknownTypeBody;
    }

    public void setUnknownTypeBody(String unknownTypeBody) {
        this.unknownTypeBody = unknownTypeBody;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getUserLabel() {
        return userLabel;
    }

    public void setUserLabel(String userLabel) {
        this.userLabel = userLabel;
    }
}
