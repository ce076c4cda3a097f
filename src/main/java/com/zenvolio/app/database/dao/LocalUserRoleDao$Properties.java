package com.zenvolio.app.database.dao;

import b.a.a.g;

public class LocalUserRoleDao$Properties {
    /**
     * Ordinals 0 to 2 match createTable; only id is the key.
     */
    public static final g id = new g(0, Long.class, "id", true, "ID");
    public static final g roleId = new g(1, Long.TYPE, "roleId", false, "ROLE_ID");
    public static final g userRoleJson = new g(2, String.class, "userRoleJson", false, "USER_ROLE_JSON");

}
