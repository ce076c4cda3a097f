package com.zenvolio.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's API servers (see ApiServer): what the notes server keeps
 * (NoteEndpoints): the outdoor notes that users write, with their review state, the comments on
 * anything by its key (a note "note_ID", a get-together "mate_ID", an article "article_ID", ...),
 * and the words that people search for, from which the hot words come. It lives in the Store
 * (Store.reset() drops it); every method is synchronized on Store.get().
 */
public final class NoteStore {

    /** 1 online; 3 waiting for review; 4 refused by the reviewer (the writer edits it again). */
    public static final int ONLINE = 1;
    public static final int IN_REVIEW = 3;
    public static final int REFUSED = 4;

    /** An outdoor note (NoteInfo). */
    public static final class Note {
        public final long id;
        public final long iid;
        public final long rid;
        public final long uid;
        public String title;
        /** The cover image URL. */
        public String image;
        public String desc;
        /** Comma-separated tags. */
        public String tags;
        public int tripDur;
        /** The article JSON of the note's body (WriteArticleActivity.toContentJson). */
        public String content;
        public int status = IN_REVIEW;
        public int readNum;
        public final long createTime;
        public long updateTime;

        Note(long id, long iid, long rid, long uid, long createTime) {
            this.id = id;
            this.iid = iid;
            this.rid = rid;
            this.uid = uid;
            this.createTime = createTime;
            this.updateTime = createTime;
        }
    }

    /** A comment on the thing of its key; a reply names the role and comment it answers. */
    public static final class Comment {
        public final long id;
        public final String keyPoint;
        public final String subKeyPoint;
        public final long iid;
        public final long roleId;
        public final String comment;
        public final String ext;
        public final Long replyRoleId;
        public final String replyName;
        public final Long replyCommentId;
        public final long ctime;

        Comment(long id, String keyPoint, String subKeyPoint, long iid, long roleId, String comment, String ext,
                Long replyRoleId, String replyName, Long replyCommentId, long ctime) {
            this.id = id;
            this.keyPoint = keyPoint;
            this.subKeyPoint = subKeyPoint;
            this.iid = iid;
            this.roleId = roleId;
            this.comment = comment;
            this.ext = ext;
            this.replyRoleId = replyRoleId;
            this.replyName = replyName;
            this.replyCommentId = replyCommentId;
            this.ctime = ctime;
        }
    }

    private final Map<Long, Note> notes = new LinkedHashMap<>();
    private final Map<Long, Comment> comments = new LinkedHashMap<>();
    /** How often each word was searched for, by interest and search type ("iid/type"). */
    private final Map<String, Map<String, Integer>> searches = new LinkedHashMap<>();

    private NoteStore() {
    }

    /** The notes store of the current Store. */
    public static NoteStore get() {
        return Store.get().part(NoteStore.class);
    }

    // ---- notes

    Note addNote(Store.Role writer, long iid) {
        synchronized (Store.get()) {
            Note n = new Note(Store.get().nextId(), iid, writer.id, writer.uid, Store.get().nextTime());
            notes.put(n.id, n);
            return n;
        }
    }

    public Note note(long id) {
        synchronized (Store.get()) {
            return notes.get(id);
        }
    }

    /** The interest's notes, newest first. */
    public List<Note> notes(long iid) {
        synchronized (Store.get()) {
            List<Note> out = new ArrayList<>();
            for (Note n : notes.values()) {
                if (n.iid == iid) {
                    out.add(0, n);
                }
            }
            return out;
        }
    }

    /** The role's notes, newest first. */
    public List<Note> notesOf(long rid) {
        synchronized (Store.get()) {
            List<Note> out = new ArrayList<>();
            for (Note n : notes.values()) {
                if (n.rid == rid) {
                    out.add(0, n);
                }
            }
            return out;
        }
    }

    /**
     * The reviewer's decision on a note waiting for review: online, or refused (back to its
     * writer). This is the server's own work, not the app's: a test or the launcher makes it.
     */
    public void review(long noteId, boolean approve) {
        synchronized (Store.get()) {
            Note n = notes.get(noteId);
            if (n != null) {
                n.status = approve ? ONLINE : REFUSED;
                n.updateTime = Store.get().nextTime();
            }
        }
    }

    // ---- comments

    Comment addComment(String keyPoint, String subKeyPoint, long iid, long roleId, String comment, String ext,
                       Long replyRoleId, String replyName, Long replyCommentId) {
        synchronized (Store.get()) {
            Comment c = new Comment(Store.get().nextId(), keyPoint, subKeyPoint, iid, roleId, comment, ext,
                    replyRoleId, replyName, replyCommentId, Store.get().nextTime());
            comments.put(c.id, c);
            return c;
        }
    }

    public Comment comment(long id) {
        synchronized (Store.get()) {
            return comments.get(id);
        }
    }

    void removeComment(long id) {
        synchronized (Store.get()) {
            comments.remove(id);
        }
    }

    /** The comments of the key (and sub-key when given), newest first. */
    public List<Comment> comments(String keyPoint, String subKeyPoint) {
        synchronized (Store.get()) {
            List<Comment> out = new ArrayList<>();
            for (Comment c : comments.values()) {
                if (c.keyPoint.equals(keyPoint)
                        && (subKeyPoint == null || subKeyPoint.isEmpty() || subKeyPoint.equals(c.subKeyPoint))) {
                    out.add(0, c);
                }
            }
            return out;
        }
    }

    public int commentCount(String keyPoint) {
        return comments(keyPoint, null).size();
    }

    // ---- searches

    void searched(long iid, int type, String word) {
        if (word == null || word.trim().isEmpty()) {
            return;
        }
        synchronized (Store.get()) {
            searches.computeIfAbsent(iid + "/" + type, k -> new LinkedHashMap<>()).merge(word.trim(), 1, Integer::sum);
        }
    }

    /** The words searched for most often in the interest under the type, the most searched first. */
    public List<String> hotWords(long iid, int type, int max) {
        synchronized (Store.get()) {
            Map<String, Integer> counts = searches.getOrDefault(iid + "/" + type, new LinkedHashMap<>());
            List<Map.Entry<String, Integer>> entries = new ArrayList<>(counts.entrySet());
            entries.sort((a, b) -> b.getValue() - a.getValue());
            List<String> out = new ArrayList<>();
            for (Map.Entry<String, Integer> e : entries) {
                if (out.size() < max) {
                    out.add(e.getKey());
                }
            }
            return out;
        }
    }
}
