package com.zenvolio.app.database.dao;

import b.a.a.g;

/**
 * Column descriptors for LOCAL_MESSAGE_OBJ.
 */
public class LocalMessageObjDao$Properties {
    /**
     * The first argument is the column ordinal, matching createTable and readEntity; the fourth
     * marks the primary key, true only for autoID.
     */
    public static final g autoID = new g(0, Long.class, "autoID", true, "AUTO_ID");
    /**
     * Primitive .TYPE classes mark NOT NULL columns and wrapper classes mark nullable ones,
     * matching the isNull checks in readEntity.
     */
    public static final g myRoleId = new g(1, Long.TYPE, "myRoleId", false, "MY_ROLE_ID");
    public static final g isUnRead = new g(2, Boolean.TYPE, "isUnRead", false, "IS_UN_READ");
    public static final g id = new g(3, Long.TYPE, "id", false, "ID");
    public static final g roleID = new g(4, Long.TYPE, "roleID", false, "ROLE_ID");
    public static final g interestID = new g(5, Long.TYPE, "interestID", false, "INTEREST_ID");
    public static final g interestName = new g(6, String.class, "interestName", false, "INTEREST_NAME");
    public static final g date = new g(7, Long.TYPE, "date", false, "DATE");
    public static final g scope = new g(8, Integer.TYPE, "scope", false, "SCOPE");
    public static final g flag = new g(9, Integer.TYPE, "flag", false, "FLAG");
    public static final g cid = new g(10, String.class, "cid", false, "CID");
    public static final g tempID = new g(11, Long.TYPE, "tempID", false, "TEMP_ID");
    public static final g uid = new g(12, Long.TYPE, "uid", false, "UID");
    public static final g nick_name = new g(13, String.class, "nick_name", false, "NICK_NAME");
    public static final g avatar = new g(14, String.class, "avatar", false, "AVATAR");
    public static final g type = new g(15, Integer.TYPE, "type", false, "TYPE");
    /**
     * Boolean.class rather than Boolean.TYPE, so these three flags may hold null, unlike isUnRead.
     */
    public static final g isSendingSuccess = new g(16, Boolean.class, "isSendingSuccess", false, "IS_SENDING_SUCCESS");
    public static final g isShowFailureIcon = new g(17, Boolean.class, "isShowFailureIcon", false, "IS_SHOW_FAILURE_ICON");
    public static final g isShowSendTime = new g(18, Boolean.class, "isShowSendTime", false, "IS_SHOW_SEND_TIME");
    public static final g time = new g(19, Long.TYPE, "time", false, "TIME");
    public static final g text = new g(20, String.class, "text", false, "TEXT");
    public static final g imageUrl = new g(21, String.class, "imageUrl", false, "IMAGE_URL");
    public static final g voiceUrl = new g(22, String.class, "voiceUrl", false, "VOICE_URL");
    public static final g voiceLength = new g(23, Integer.class, "voiceLength", false, "VOICE_LENGTH");
    public static final g videoUrl = new g(24, String.class, "videoUrl", false, "VIDEO_URL");
    public static final g videoLength = new g(25, Integer.class, "videoLength", false, "VIDEO_LENGTH");
    public static final g videoImageUrl = new g(26, String.class, "videoImageUrl", false, "VIDEO_IMAGE_URL");
    /**
     * Double.TYPE matches the REAL NOT NULL columns, so coordinates always have a value.
     */
    public static final g longitude = new g(27, Double.TYPE, "longitude", false, "LONGITUDE");
    public static final g latitude = new g(28, Double.TYPE, "latitude", false, "LATITUDE");
    public static final g address = new g(29, String.class, "address", false, "ADDRESS");
    public static final g userNickname = new g(30, String.class, "userNickname", false, "USER_NICKNAME");
    public static final g userAvatar = new g(31, String.class, "userAvatar", false, "USER_AVATAR");
    public static final g rid = new g(32, Long.class, "rid", false, "RID");
    public static final g userLevel = new g(33, Integer.class, "userLevel", false, "USER_LEVEL");
    public static final g userGender = new g(34, Integer.class, "userGender", false, "USER_GENDER");
    public static final g feed = new g(35, String.class, "feed", false, "FEED");
    public static final g articleString = new g(36, String.class, "articleString", false, "ARTICLE_STRING");
    public static final g operateCardString = new g(37, String.class, "operateCardString", false, "OPERATE_CARD_STRING");
    public static final g cardString = new g(38, String.class, "cardString", false, "CARD_STRING");
    public static final g unknownTypeBody = new g(39, String.class, "unknownTypeBody", false, "UNKNOWN_TYPE_BODY");
    public static final g label = new g(40, String.class, "label", false, "LABEL");
    public static final g userLabel = new g(41, String.class, "userLabel", false, "USER_LABEL");

}
