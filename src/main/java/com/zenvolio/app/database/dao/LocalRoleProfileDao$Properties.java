package com.zenvolio.app.database.dao;

import b.a.a.g;

/**
 * Column descriptors; ordinals match createTable.
 */
public class LocalRoleProfileDao$Properties {
    /**
     * Key property id maps to column _id.
     */
    public static final g id = new g(0, Long.class, "id", true, "_id");
    public static final g myRoleId = new g(1, Long.TYPE, "myRoleId", false, "MY_ROLE_ID");
    public static final g roleId = new g(2, Long.TYPE, "roleId", false, "ROLE_ID");
    public static final g roleNickName = new g(3, String.class, "roleNickName", false, "ROLE_NICK_NAME");
    public static final g profileStr = new g(4, String.class, "profileStr", false, "PROFILE_STR");

}
