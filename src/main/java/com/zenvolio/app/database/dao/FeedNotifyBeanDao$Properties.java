package com.zenvolio.app.database.dao;

import b.a.a.g;

/**
 * Column properties of entity FeedNotifyBean.
 */
public class FeedNotifyBeanDao$Properties {
    public final static g Id = new g(0, Long.class, "id", true, "ID");
    public final static g Rid = new g(1, long.class, "rid", false, "RID");
    public final static g Type = new g(2, int.class, "type", false, "TYPE");
    public final static g Content = new g(3, String.class, "content", false, "CONTENT");
    public final static g SenderImg = new g(4, String.class, "senderImg", false, "SENDER_IMG");
    public final static g SenderName = new g(5, String.class, "senderName", false, "SENDER_NAME");
    public final static g NotifyDesc = new g(6, String.class, "notifyDesc", false, "NOTIFY_DESC");
    public final static g FeedId = new g(7, long.class, "feedId", false, "FEED_ID");
    public final static g SenderId = new g(8, long.class, "senderId", false, "SENDER_ID");
    public final static g FeedType = new g(9, int.class, "feedType", false, "FEED_TYPE");
    public final static g UnRead = new g(10, int.class, "unRead", false, "UN_READ");
    public final static g Time = new g(11, long.class, "time", false, "TIME");
}
