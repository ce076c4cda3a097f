package com.zenvolio.app.database.dao;

import b.a.a.g;

/**
 * Column descriptors in table order; the first number is the column position and must match the
 * DAO's indexes. Only id is flagged true, as the key.
 */
public class ApplyFriendDao$Properties {
	
		/**
		 * Key column, stored as TEXT under the name ID.
		 */
		public final static g id = new g(0, String.class, "id", true, "ID");
		public final static g uid = new g(1, long.class, "uid", false, "UID");
		public final static g roleid = new g(2, long.class, "roleid", false, "ROLEID");
		public final static g sex = new g(3, int.class, "sex", false, "SEX");
		public final static g verifyCode = new g(4, String.class, "verifyCode", false, "VERIFY_CODE");
		public final static g level = new g(5, int.class, "level", false, "LEVEL");
		public final static g headImg = new g(6, String.class, "headImg", false, "HEAD_IMG");
		public final static g rid = new g(7, long.class, "rid", false, "RID");
		public final static g nickName = new g(8, String.class, "nickName", false, "NICK_NAME");
		public final static g status = new g(9, int.class, "status", false, "STATUS");
		public final static g syscode = new g(10, int.class, "syscode", false, "SYSCODE");
		public final static g message = new g(11, String.class, "message", false, "MESSAGE");
		public final static g cid = new g(12, long.class, "cid", false, "CID");
		/**
		 * Held as int, not boolean, matching getInt in readEntity.
		 */
		public final static g isUnRead = new g(13, int.class, "isUnRead", false, "IS_UN_READ");
		public final static g clubName = new g(14, String.class, "clubName", false, "CLUB_NAME");
		public final static g updatetime = new g(15, long.class, "updatetime", false, "UPDATETIME");
		public final static g label = new g(16, String.class, "label", false, "LABEL");
}
