package com.zenvolio.app.database.dao;

import b.a.a.g;

/**
 * Column descriptors for ARTICLE_COMMENT_NOTIFY; the position numbers must stay equal to the DAO's
 * column offsets.
 */
public class ArticleCommentNotifyDao$Properties {
	
		/**
		 * Boxed Long because the key may be null before insert; the column name is _id, unlike the
		 * upper-case names of the others.
		 */
		public final static g id = new g(0, Long.class, "id", true, "_id");
		public final static g type = new g(1, int.class, "type", false, "TYPE");
		public final static g content = new g(2, String.class, "content", false, "CONTENT");
		public final static g senderId = new g(3, long.class, "senderId", false, "SENDER_ID");
		public final static g senderImg = new g(4, String.class, "senderImg", false, "SENDER_IMG");
		public final static g senderName = new g(5, String.class, "senderName", false, "SENDER_NAME");
		public final static g commentId = new g(6, long.class, "commentId", false, "COMMENT_ID");
		public final static g keyPoint = new g(7, String.class, "keyPoint", false, "KEY_POINT");
		public final static g toRid = new g(8, long.class, "toRid", false, "TO_RID");
		public final static g notifyDesc = new g(9, String.class, "notifyDesc", false, "NOTIFY_DESC");
		/**
		 * Declared boolean but stored as INTEGER 0 or 1.
		 */
		public final static g isRead = new g(10, boolean.class, "isRead", false, "IS_READ");
		public final static g title = new g(11, String.class, "title", false, "TITLE");
		public final static g commentTime = new g(12, long.class, "commentTime", false, "COMMENT_TIME");
}
