package com.zenvolio.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the stand-in for the app's API servers (see ApiServer): the notes server, the outdoor
 * notes with their review (NoteStore keeps them), the comments on anything by its key (notes,
 * get-togethers, articles, videos: "note_ID", "mate_ID", ...) and the hot search words. Every call
 * needs the token of an account.
 * <ul>
 * <li>POST api.notesvc.example/v1/activity/note/add/app (iid, rid, uid, noteId, title, image, desc,
 *   tags, tripDur, content): a new note of the role, waiting for review (status 3); with the
 *   noteId of its own refused note, that note sent for review again. A title, a cover and a body
 *   are required.</li>
 * <li>POST .../v1/activity/note/update/app (noteId, iid, rid and the same fields): the role's own
 *   note changed, and waiting for review again.</li>
 * <li>POST .../v1/activity/note/list/app (iid, moduleId, queryKey, tag, rid, pageNum, pageSize):
 *   the interest's notes that are online, newest first, whose title, description or tags hold
 *   queryKey and whose tags hold every tag of tag: {"notes":[NoteInfo],"banners":[],...}.</li>
 * <li>POST .../v1/activity/notes/get/app (iid, rid, type, pageNum, pageSize): the notes of the
 *   role rid: type 1 those online, type 2 those waiting for review or refused (only to their
 *   writer).</li>
 * <li>GET api.social-app.example/v1/component/comment/get (iid, keyPoint, subKeyPoint, ctime):
 *   the key's comments older than ctime (all when 0), newest first, 20 at a time (/newest: those
 *   newer than ctime, as the video's comment list polls):
 *   {"comments":[Comment],"num": all of them}; /add (iid, keyPoint, subKeyPoint, roleId, comment,
 *   ext, replyroleid, replyname, replyCommentId): {"id","timestamp"}; /del (id, keyPoint, roleId,
 *   ctime): the writer deletes the comment; /count/bykey (iid, key): {"data": the count}.</li>
 * <li>POST api.service.example/v1/search/words/hot (iid, searchType): the words most searched for
 *   in the interest's lists of that module type (9 events, 10 get-togethers, 11 notes):
 *   {"ret":[...],"ret1":[...]}.</li>
 * </ul>
 * The likes ("api/praise") are kept by the feed server (FeedStore.praises, by the same keys).
 */
public final class NoteEndpoints implements Endpoints {

    static final String NOTES_HOST = "api.notesvc.example";
    static final String COMMENT_HOST = "api.social-app.example";

    @Override
    public void register(Routes routes) {
        routes.post(NOTES_HOST, "/v1/activity/note/add/app", NoteEndpoints::addNote);
        routes.post(NOTES_HOST, "/v1/activity/note/update/app", NoteEndpoints::updateNote);
        routes.post(NOTES_HOST, "/v1/activity/note/list/app", NoteEndpoints::noteList);
        routes.post(NOTES_HOST, "/v1/activity/notes/get/app", NoteEndpoints::myNotes);
        routes.get(COMMENT_HOST, "/v1/component/comment/get", NoteEndpoints::comments);
        routes.get(COMMENT_HOST, "/v1/component/comment/newest", NoteEndpoints::comments);
        routes.get(COMMENT_HOST, "/v1/component/comment/add", NoteEndpoints::addComment);
        routes.get(COMMENT_HOST, "/v1/component/comment/del", NoteEndpoints::deleteComment);
        routes.get(COMMENT_HOST, "/v1/component/comment/count/bykey", NoteEndpoints::commentCount);
        routes.post("api.service.example", "/v1/search/words/hot", NoteEndpoints::hotWords);
    }

    // ---- notes

    static StubResponse addNote(StubRequest request) {
        request.account();
        Store.Role role = EventEndpoints.role(request, request.longParam("rid"));
        long iid = EventEndpoints.longOr(request, "iid", role.interestId);
        Long noteId = request.longParam("noteId");
        synchronized (Store.get()) {
            NoteStore.Note note;
            if (noteId != null && noteId > 0) {
                note = ownNote(noteId, role);
            } else {
                checkNote(request);
                note = NoteStore.get().addNote(role, iid);
            }
            fillNote(note, request);
            Map<String, Object> answer = Json.ok();
            answer.put("noteId", String.valueOf(note.id));
            return StubResponse.json(answer);
        }
    }

    static StubResponse updateNote(StubRequest request) {
        request.account();
        Store.Role role = EventEndpoints.role(request, request.longParam("rid"));
        Long noteId = request.longParam("noteId");
        synchronized (Store.get()) {
            NoteStore.Note note = ownNote(noteId, role);
            fillNote(note, request);
            return StubResponse.json(Json.ok());
        }
    }

    private static NoteStore.Note ownNote(Long noteId, Store.Role role) {
        NoteStore.Note note = noteId == null ? null : NoteStore.get().note(noteId);
        if (note == null) {
            throw new Fail(Json.notFound("note_not_exist", "This note does not exist"));
        }
        if (note.rid != role.id) {
            throw new Fail(Json.invalid("no_permission", "Only its writer can change this note"));
        }
        return note;
    }

    private static void checkNote(StubRequest request) {
        if (request.param("title", "").trim().isEmpty()) {
            throw new Fail(Json.invalid("note_title_empty", "Please give the note a title"));
        }
        if (request.param("image", "").trim().isEmpty()) {
            throw new Fail(Json.invalid("note_image_empty", "Please choose a cover for the note"));
        }
        if (request.param("content", "").trim().isEmpty()) {
            throw new Fail(Json.invalid("note_content_empty", "Please write the note"));
        }
    }

    /** Takes the fields sent (those left out stay); the note waits for review again. */
    private static void fillNote(NoteStore.Note note, StubRequest request) {
        note.title = request.param("title", note.title);
        note.image = request.param("image", note.image);
        note.desc = request.param("desc", note.desc);
        note.tags = request.param("tags", note.tags);
        note.tripDur = EventEndpoints.intOr(request, "tripDur", note.tripDur);
        note.content = request.param("content", note.content);
        note.status = NoteStore.IN_REVIEW;
        note.updateTime = Store.get().nextTime();
    }

    static StubResponse noteList(StubRequest request) {
        Store.Account account = request.account();
        long iid = EventEndpoints.longOr(request, "iid", 0);
        String query = request.param("queryKey", "").trim();
        List<String> tags = EventEndpoints.tagList(request.param("tag", ""));
        synchronized (Store.get()) {
            NoteStore.get().searched(iid, 11, query);
            String q = query.toLowerCase(Locale.ROOT);
            Store.Role viewer = EventEndpoints.roleIn(account, iid);
            List<Object> list = new ArrayList<>();
            for (NoteStore.Note n : NoteStore.get().notes(iid)) {
                if (n.status != NoteStore.ONLINE) {
                    continue;
                }
                String text = (n.title + " " + n.desc + " " + n.tags).toLowerCase(Locale.ROOT);
                if (!q.isEmpty() && !text.contains(q)) {
                    continue;
                }
                if (!EventEndpoints.tagList(n.tags).containsAll(tags)) {
                    continue;
                }
                list.add(noteJson(n, viewer));
            }
            return StubResponse.json(EventEndpoints.page(list, request, "notes"));
        }
    }

    static StubResponse myNotes(StubRequest request) {
        Store.Account account = request.account();
        Long rid = request.longParam("rid");
        int type = EventEndpoints.intOr(request, "type", 1);
        synchronized (Store.get()) {
            Store.Role writer = rid == null ? request.role() : Store.get().role(rid);
            if (writer == null) {
                throw new Fail(Json.notFound("role_not_exist", "This user does not exist"));
            }
            boolean own = writer.uid == account.uid;
            Store.Role viewer = EventEndpoints.roleIn(account, writer.interestId);
            List<Object> list = new ArrayList<>();
            for (NoteStore.Note n : NoteStore.get().notesOf(writer.id)) {
                boolean online = n.status == NoteStore.ONLINE;
                if (type == 1 ? online : (own && !online)) {
                    list.add(noteJson(n, viewer));
                }
            }
            return StubResponse.json(EventEndpoints.page(list, request, "notes"));
        }
    }

    /** A note as the app's NoteInfo reads it; its likes and comments by the key "note_ID". */
    public static Map<String, Object> noteJson(NoteStore.Note n, Store.Role viewer) {
        Store.Role writer = Store.get().role(n.rid);
        Store.Interest interest = Store.get().interest(n.iid);
        String key = "note_" + n.id;
        return Json.obj(
                "noteId", String.valueOf(n.id), "iid", n.iid, "rid", n.rid, "uid", n.uid, "title", n.title,
                "image", n.image, "desc", n.desc, "tags", n.tags, "tripDur", n.tripDur,
                "praiseNum", praiseCount(key), "commentNum", NoteStore.get().commentCount(key),
                "readNum", n.readNum, "createTime", n.createTime, "updateTime", n.updateTime,
                "status", n.status, "content", n.content, "dataType", 1,
                "isPraise", viewer != null && praised(key, viewer.id),
                "nickname", writer == null ? null : writer.nickname,
                "img_path", writer == null ? null : writer.imgPath,
                "sex", writer == null ? null : writer.sex, "level", writer == null ? null : writer.level,
                "label", writer == null ? null : writer.label,
                "iname", interest == null ? null : interest.iname);
    }

    // ---- likes (kept by the feed server under the same keys)

    static int praiseCount(String key) {
        synchronized (Store.get()) {
            return FeedStore.get().praises(key).size();
        }
    }

    static boolean praised(String key, long rid) {
        synchronized (Store.get()) {
            return FeedStore.get().praises(key).containsKey(rid);
        }
    }

    // ---- comments

    static StubResponse comments(StubRequest request) {
        request.account();
        String key = pathValue(request, "keyPoint");
        String sub = pathValue(request, "subKeyPoint");
        Long ctime = longValue(pathValue(request, "ctime"));
        boolean newer = request.path().endsWith("/newest");
        synchronized (Store.get()) {
            List<NoteStore.Comment> all = NoteStore.get().comments(key, sub);
            List<Object> page = new ArrayList<>();
            for (NoteStore.Comment c : all) {
                boolean wanted = ctime == null || ctime == 0 || (newer ? c.ctime > ctime : c.ctime < ctime);
                if (wanted && page.size() < 20) {
                    page.add(commentJson(c));
                }
            }
            Map<String, Object> answer = Json.ok();
            answer.put("comments", page);
            answer.put("num", all.size());
            return StubResponse.json(answer);
        }
    }

    static StubResponse addComment(StubRequest request) {
        request.account();
        Store.Role role = EventEndpoints.role(request, longValue(pathValue(request, "roleId")));
        String key = pathValue(request, "keyPoint");
        String text = pathValue(request, "comment");
        if (key.isEmpty()) {
            throw new Fail(Json.invalid("key_empty", "Nothing to comment on"));
        }
        if (text.trim().isEmpty()) {
            throw new Fail(Json.invalid("comment_empty", "Please write a comment"));
        }
        String replyName = pathValue(request, "replyname");
        Long replyComment = longValue(pathValue(request, "replyCommentId"));
        synchronized (Store.get()) {
            if (replyComment != null && replyComment > 0) {
                NoteStore.Comment answered = NoteStore.get().comment(replyComment);
                if (answered == null || !answered.keyPoint.equals(key)) {
                    throw new Fail(Json.notFound("comment_not_exist", "The comment you answer was deleted"));
                }
            }
            NoteStore.Comment c = NoteStore.get().addComment(key, pathValue(request, "subKeyPoint"),
                    EventEndpoints.longOr(request, "iid", role.interestId), role.id, text,
                    pathValue(request, "ext"), longValue(pathValue(request, "replyroleid")),
                    replyName.isEmpty() ? null : replyName, replyComment);
            Map<String, Object> answer = Json.ok();
            answer.put("id", c.id);
            answer.put("timestamp", c.ctime);
            return StubResponse.json(answer);
        }
    }

    static StubResponse deleteComment(StubRequest request) {
        request.account();
        Store.Role role = EventEndpoints.role(request, longValue(pathValue(request, "roleId")));
        Long id = longValue(pathValue(request, "id"));
        synchronized (Store.get()) {
            NoteStore.Comment c = id == null ? null : NoteStore.get().comment(id);
            if (c == null) {
                throw new Fail(Json.notFound("comment_not_exist", "This comment was deleted"));
            }
            if (c.roleId != role.id) {
                throw new Fail(Json.invalid("no_permission", "You can only delete your own comments"));
            }
            NoteStore.get().removeComment(c.id);
            return StubResponse.json(Json.ok());
        }
    }

    static StubResponse commentCount(StubRequest request) {
        request.account();
        String key = pathValue(request, "key");
        Map<String, Object> answer = Json.ok();
        answer.put("data", (long) NoteStore.get().commentCount(key));
        return StubResponse.json(answer);
    }

    /** A comment as the app's Comment reads it. */
    static Map<String, Object> commentJson(NoteStore.Comment c) {
        Store.Role writer = Store.get().role(c.roleId);
        Store.Interest interest = Store.get().interest(c.iid);
        return Json.obj("comment", c.comment, "ctime", c.ctime, "ext", c.ext, "id", c.id, "iid", c.iid,
                "imgPath", writer == null ? null : writer.imgPath, "iname", interest == null ? null : interest.iname,
                "keyPoint", c.keyPoint, "label", writer == null ? null : writer.label,
                "nickName", writer == null ? null : writer.nickname, "replyId", c.replyRoleId,
                "replyname", c.replyName, "roleId", c.roleId);
    }

    /**
     * A value of the query that the app fills from a URL template: "" when it was left empty or
     * as its placeholder ("{name}").
     */
    static String pathValue(StubRequest request, String name) {
        String v = request.param(name, "");
        return v.startsWith("{") && v.endsWith("}") ? "" : v;
    }

    static Long longValue(String v) {
        try {
            return v == null || v.trim().isEmpty() ? null : Long.valueOf(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- hot words

    static StubResponse hotWords(StubRequest request) {
        request.account();
        long iid = EventEndpoints.longOr(request, "iid", 0);
        int type = EventEndpoints.intOr(request, "searchType", 0);
        List<String> words = NoteStore.get().hotWords(iid, type, 10);
        Map<String, Object> answer = Json.ok();
        answer.put("ret", words);
        answer.put("ret1", new ArrayList<>(words));
        return StubResponse.json(answer);
    }
}
