package com.zenvolio.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's API servers (see ApiServer): what the feed server keeps, the
 * posts ("feeds") with their comments and likes ("cheers"), the likes of other things by key
 * (api/praise), the favourites ("collects") and the notices about posts that went out to their
 * owners. It lives in the Store (Store.reset() drops it); every method is synchronized on
 * Store.get(), as FeedEndpoints is.
 */
public final class FeedStore {

    /** A post. Its feed_content is made from the fields of its kind (see FeedEndpoints). */
    public static final class Feed {
        public final long id;
        public final long senderId;
        /** 1 text, 2 images, 3 video, 5 repost, 8 card. */
        public final int type;
        /** The JSON text of the content without a repost's inner feed (which is added when answered). */
        public final Map<String, Object> content;
        /** For a repost: the post it forwards. */
        public final Long forwardOf;
        public final long belongId;
        public final boolean belongClub;
        public final String location;
        public final String phoneType;
        public final String source;
        public final long time;
        public int forwardNum;
        public boolean deleted;
        /** The roles that liked it, with the time of the like, oldest first. */
        public final Map<Long, Long> cheers = new LinkedHashMap<>();
        public final List<Comment> comments = new ArrayList<>();

        Feed(long id, long senderId, int type, Map<String, Object> content, Long forwardOf, long belongId,
             boolean belongClub, String location, String phoneType, String source, long time) {
            this.id = id;
            this.senderId = senderId;
            this.type = type;
            this.content = content;
            this.forwardOf = forwardOf;
            this.belongId = belongId;
            this.belongClub = belongClub;
            this.location = location;
            this.phoneType = phoneType;
            this.source = source;
            this.time = time;
        }

        /** The text of the post, "" when it has none. */
        public String text() {
            Object t = content.get("text");
            return t == null ? "" : t.toString();
        }
    }

    /** A comment on a post; a reply names the role it answers. */
    public static final class Comment {
        public final long id;
        public final long feedId;
        public final long senderId;
        public final String content;
        public final Long replyId;
        public final long time;

        Comment(long id, long feedId, long senderId, String content, Long replyId, long time) {
            this.id = id;
            this.feedId = feedId;
            this.senderId = senderId;
            this.content = content;
            this.replyId = replyId;
            this.time = time;
        }
    }

    /** A favourite of a role: a chat message, an image, a card... as the app sent it. */
    public static final class Collect {
        public final long id;
        public final long ownerId;
        public final int type;
        public final String uniqKey;
        public final Long creatorId;
        public final String content;
        public final long time;

        Collect(long id, long ownerId, int type, String uniqKey, Long creatorId, String content, long time) {
            this.id = id;
            this.ownerId = ownerId;
            this.type = type;
            this.uniqKey = uniqKey;
            this.creatorId = creatorId;
            this.content = content;
            this.time = time;
        }
    }

    /**
     * A notice to the owner of a post (or a role named in it): 1 mentioned in a post, 2 a comment,
     * 3 a reply to a comment, 4 a like, 5 a repost; as the app's feedNotify message carries it.
     */
    public static final class Notice {
        public final long id;
        public final long toRid;
        public final int type;
        public final String content;
        public final long senderId;
        public final String senderName;
        public final String senderImg;
        /** The post's first image, or its text. */
        public final String notifyDesc;
        public final long feedId;
        public final int feedType;
        public final long time;

        Notice(long id, long toRid, int type, String content, long senderId, String senderName, String senderImg,
               String notifyDesc, long feedId, int feedType, long time) {
            this.id = id;
            this.toRid = toRid;
            this.type = type;
            this.content = content;
            this.senderId = senderId;
            this.senderName = senderName;
            this.senderImg = senderImg;
            this.notifyDesc = notifyDesc;
            this.feedId = feedId;
            this.feedType = feedType;
            this.time = time;
        }

        /** The "feedNotify" object of the app's message 40002. */
        public Map<String, Object> json() {
            return Json.obj("type", type, "content", content, "senderImg", senderImg, "senderName", senderName,
                    "notifyDesc", notifyDesc, "toRid", toRid, "feedId", feedId, "feedType", feedType,
                    "senderId", senderId);
        }
    }

    private final Map<Long, Feed> feeds = new LinkedHashMap<>();
    private final Map<String, Map<Long, Long>> praises = new LinkedHashMap<>();
    private final Map<Long, Collect> collects = new LinkedHashMap<>();
    private final List<Notice> notices = new ArrayList<>();

    private FeedStore() {
    }

    /** The feed store of the current Store. */
    public static FeedStore get() {
        return Store.get().part(FeedStore.class);
    }

    public Feed addFeed(long senderId, int type, Map<String, Object> content, Long forwardOf, long belongId,
                 boolean belongClub, String location, String phoneType, String source) {
        synchronized (Store.get()) {
            Feed f = new Feed(Store.get().nextId(), senderId, type, content, forwardOf, belongId, belongClub,
                    location, phoneType, source, Store.get().nextTime());
            feeds.put(f.id, f);
            return f;
        }
    }

    /** The post, or null when there is none or it was deleted. */
    public Feed feed(long id) {
        synchronized (Store.get()) {
            Feed f = feeds.get(id);
            return f == null || f.deleted ? null : f;
        }
    }

    /** The post even when deleted (a repost still shows what it forwarded). */
    Feed feedEvenDeleted(long id) {
        synchronized (Store.get()) {
            return feeds.get(id);
        }
    }

    /** Every post not deleted, newest first. */
    public List<Feed> feeds() {
        synchronized (Store.get()) {
            List<Feed> out = new ArrayList<>();
            for (Feed f : feeds.values()) {
                if (!f.deleted) {
                    out.add(0, f);
                }
            }
            return out;
        }
    }

    public Comment addComment(Feed feed, long senderId, String content, Long replyId) {
        synchronized (Store.get()) {
            Comment c = new Comment(Store.get().nextId(), feed.id, senderId, content, replyId, Store.get().nextTime());
            feed.comments.add(c);
            return c;
        }
    }

    /** The roles that liked the thing of the key (api/praise), with the time, oldest first. */
    Map<Long, Long> praises(String key) {
        synchronized (Store.get()) {
            return praises.computeIfAbsent(key, k -> new LinkedHashMap<>());
        }
    }

    Collect addCollect(long ownerId, int type, String uniqKey, Long creatorId, String content) {
        synchronized (Store.get()) {
            Collect c = new Collect(Store.get().nextId(), ownerId, type, uniqKey, creatorId, content, Store.get().nextTime());
            collects.put(c.id, c);
            return c;
        }
    }

    Collect collect(long id) {
        synchronized (Store.get()) {
            return collects.get(id);
        }
    }

    void removeCollect(long id) {
        synchronized (Store.get()) {
            collects.remove(id);
        }
    }

    /** The favourites of the role, newest first. */
    public List<Collect> collects(long ownerId) {
        synchronized (Store.get()) {
            List<Collect> out = new ArrayList<>();
            for (Collect c : collects.values()) {
                if (c.ownerId == ownerId) {
                    out.add(0, c);
                }
            }
            return out;
        }
    }

    Notice addNotice(long toRid, int type, String content, Store.Role sender, Feed feed, String notifyDesc) {
        synchronized (Store.get()) {
            Notice n = new Notice(Store.get().nextId(), toRid, type, content, sender.id, sender.nickname,
                    sender.imgPath, notifyDesc, feed.id, feed.type, Store.get().nextTime());
            notices.add(n);
            return n;
        }
    }

    /** The notices that went out to the role, oldest first. */
    public List<Notice> notices(long toRid) {
        synchronized (Store.get()) {
            List<Notice> out = new ArrayList<>();
            for (Notice n : notices) {
                if (n.toRid == toRid) {
                    out.add(n);
                }
            }
            return out;
        }
    }
}
