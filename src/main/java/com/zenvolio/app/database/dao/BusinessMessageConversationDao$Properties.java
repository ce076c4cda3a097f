package com.zenvolio.app.database.dao;

import b.a.a.g;

/**
 * Column metadata; each ordinal must equal the cursor offset used in readEntity and one less than
 * the bind index.
 */
public class BusinessMessageConversationDao$Properties {
        /**
         * The only property flagged as primary key; ordinal 0 matches the 'ID' TEXT PRIMARY KEY
         * column.
         */
        public final static g Id = new g(0, String.class, "id", true, "ID");
        public final static g Syscode = new g(1, int.class, "syscode", false, "SYSCODE");
        public final static g Avatar = new g(2, String.class, "avatar", false, "AVATAR");
        public final static g Name = new g(3, String.class, "name", false, "NAME");
        public final static g LatestMsgTime = new g(4, long.class, "latestMsgTime", false, "LATEST_MSG_TIME");
        public final static g LatestMsgDesc = new g(5, String.class, "latestMsgDesc", false, "LATEST_MSG_DESC");
        public final static g UnreadNumber = new g(6, int.class, "unreadNumber", false, "UNREAD_NUMBER");
        /**
         * Boxed Long because the RID column allows NULL.
         */
        public final static g Rid = new g(7, Long.class, "rid", false, "RID");
    }
