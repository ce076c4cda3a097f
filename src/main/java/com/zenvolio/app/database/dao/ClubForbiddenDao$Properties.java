package com.zenvolio.app.database.dao;

import b.a.a.g;

/**
 * Ordinals must match readEntity offsets and bind indexes minus one.
 */
public class ClubForbiddenDao$Properties {
        /**
         * The key maps to column "_id" rather than "ID"; queries must use this property's column
         * name.
         */
        public final static g Id = new g(0, Long.class, "id", true, "_id");
        public final static g MyRoleId = new g(1, long.class, "myRoleId", false, "MY_ROLE_ID");
        public final static g ClubId = new g(2, long.class, "clubId", false, "CLUB_ID");
        public final static g ForbiddenPeriod = new g(3, long.class, "forbiddenPeriod", false, "FORBIDDEN_PERIOD");
        public final static g ForbiddenStartTime = new g(4, long.class, "forbiddenStartTime", false, "FORBIDDEN_START_TIME");
        /**
         * The boolean properties are stored as INTEGER 0/1 in the table.
         */
        public final static g IsSingleForbidden = new g(5, boolean.class, "isSingleForbidden", false, "IS_SINGLE_FORBIDDEN");
        public final static g IsAllForbidden = new g(6, boolean.class, "isAllForbidden", false, "IS_ALL_FORBIDDEN");
    }
