package com.zenvolio.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zenvolio.stub.chat.ChatServer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in for the app's API servers (see ApiServer): the feed server, answered from
 * the FeedStore. The caller is the role of the request (StubRequest.role()). Every answer has the
 * fields of BaseResponse2 (see Json); the others are those of the app's Response classes.
 * <ul>
 * <li>POST api.appserver.example/v1/feed_text/create (feedContent), api.social-app.example
 *   /v1/feed_image/create (feedContent, images: a JSON array of the uploaded URLs),
 *   api.appserver.example/v1/feed_video/create (feedContent, videoUrl, videoImage, duration),
 *   api.social-app.example/v1/feed_card/create (feedContent, type, title, descr, image, url,
 *   click), api.appserver.example/v1/feeds/forward (feedContent, forwardFeedId); each with
 *   belongId (the circle, else the sender), isBelongClub, lat, lng, phoneType, source and
 *   notifyRoleIds ("12,34,": the roles mentioned, who get a notice): a new post; {"feed_id"}. A
 *   text post without text, an image post without images, a video post without a video, a repost
 *   of a post that is gone, a post into a circle (ClubStore) that the sender is not a member of:
 *   errorCode "4" with a subMsg.</li>
 * <li>GET api.appserver.example/v1/feeds/home_timeline?isBefore=&number=&queryTimestamp= (the
 *   caller's posts and those of the roles the caller follows, FriendsStore.follows),
 *   api.service.example/v1/feeds/user_timeline?rid=&number=&queryTimestamp= (the role's posts),
 *   api.appserver.example/v1/feeds/club_timeline?cid=&number=&queryTimestamp= (the posts that
 *   belong to the circle), api.appserver.example/v1/feeds/square_timeline?iid=&afterTime= (the
 *   posts of the interest's roles): {"feeds":[feed]}, newest first, "number" of them (10 when
 *   not given). The cursor (queryTimestamp, afterTime) is what the app sends for the next page,
 *   the id of the last post it shows: the page holds the posts older than that one (a cursor that
 *   names no post is taken as a time in ms); 0 or empty asks for the newest.</li>
 * <li>GET api.appserver.example/v1/feeds/profile?fid= : {"feed":feed}.</li>
 * <li>POST api.appserver.example/v1/feeds/comment (feedId, comment, replayUserId): {"comment_id",
 *   "count"} (the post's comments); the owner gets a notice (type 2), the role replied to one of
 *   type 3. POST .../feeds/comments/destroy (feedId, commentId): by the comment's sender or the
 *   post's owner. GET .../feeds/comments/list?feedId=&pageNo= : {"comments":[{"comment_id",
 *   "content","action_time","sender_id","sender_name","sender_img","reply_id","reply_name"}],
 *   "has_next"}, newest first, 10 a page, pageNo from 0.</li>
 * <li>POST api.appserver.example/v1/feeds/cheer (feedId): the caller likes the post (once);
 *   {"cheer_id","count"}; the owner gets a notice (type 4). GET .../feeds/cheers/list?feedId=
 *   &pageNo= : {"actions":[{"action_id","action_time","sender_id","sender_name","sender_img",
 *   "sender_sex","sender_label","sender_signature"}],"has_next"}, newest first, 10 a page.</li>
 * <li>POST api.appserver.example/v1/feeds/user_destroy (feedId): the sender deletes the post (or
 *   the creator or a manager of the circle it belongs to, ClubStore).</li>
 * <li>POST api.app.example/api/praise (rid, iid, keyPoint): the role likes the thing of the key
 *   ("ad_ID", "note_ID", "mate_ID"...), once. POST .../api/praise/getList (rid, iid, keyPoint,
 *   pageNum from 1): {"isPraise" (by rid),"num","praiseInfos":[{"id","name","imgPath","sex",
 *   "praiseTime","label","iid","iname"}]}, newest first, 10 a page.</li>
 * <li>POST api.service.example/v1/collect/add (type, uniqKey, collectCreatorId, collectContent):
 *   a favourite of the caller (the same uniqKey twice is kept once). POST .../collect/get
 *   (beforeThisTime): {"collects":[{"collect_id","collect_time","content","creator_id",
 *   "creator_name","creator_head_img","interest_id","type","uniqKey"}]}, those collected before
 *   that time, newest first, 20 a page. POST .../collect/del (collectId): the caller's own.</li>
 * </ul>
 * A feed is {"feed_id","feed_type","feed_content" (the JSON text of the content, whose keys are
 * those of the app's FeedContent beans: text; text, images; text, videoUrl, videoImage, duration;
 * text, feed (the forwarded feed); text, type, title, descr, image, url, click),"feed_time",
 * "feed_belong_id","is_belong_club","location","phone_type","source","forward_num","praise_num",
 * "relpy_num","is_praise_by_me","roles":[the likers, newest first],"sender_id","sender_name",
 * "sender_img","sender_sex","sender_level","sender_label"}.
 *
 * The notices are kept in the FeedStore (FeedStore.notices(rid)) and go to the account of their
 * role as the chat server's system message 40002 {"feedNotify":notice.json()} (ChatServer
 * .sendSystem), which the app's message service stores in its notice centre.
 */
public final class FeedEndpoints implements Endpoints, AccountEndpoints.ProfilePart {

    static final String APP = "api.appserver.example";
    static final String SOCIAL = "api.social-app.example";
    static final String SERVICE = "api.service.example";
    static final int PAGE = 10;
    static final int COLLECT_PAGE = 20;

    @Override
    public void register(Routes routes) {
        routes.post(APP, "/v1/feed_text/create", r -> create(r, 1));
        routes.post(SOCIAL, "/v1/feed_image/create", r -> create(r, 2));
        routes.post(APP, "/v1/feed_video/create", r -> create(r, 3));
        routes.post(APP, "/v1/feeds/forward", r -> create(r, 5));
        routes.post(SOCIAL, "/v1/feed_card/create", r -> create(r, 8));
        routes.get(APP, "/v1/feeds/home_timeline", this::homeTimeline);
        routes.get(SERVICE, "/v1/feeds/user_timeline", FeedEndpoints::userTimeline);
        routes.get(APP, "/v1/feeds/club_timeline", FeedEndpoints::clubTimeline);
        routes.get(APP, "/v1/feeds/square_timeline", FeedEndpoints::squareTimeline);
        routes.get(APP, "/v1/feeds/profile", FeedEndpoints::profile);
        routes.post(APP, "/v1/feeds/comment", this::comment);
        routes.post(APP, "/v1/feeds/comments/destroy", FeedEndpoints::destroyComment);
        routes.get(APP, "/v1/feeds/comments/list", FeedEndpoints::comments);
        routes.post(APP, "/v1/feeds/cheer", this::cheer);
        routes.get(APP, "/v1/feeds/cheers/list", FeedEndpoints::cheers);
        routes.post(APP, "/v1/feeds/user_destroy", this::destroyFeed);
        routes.post("api.app.example", "/api/praise", FeedEndpoints::praise);
        routes.post("api.app.example", "/api/praise/getList", FeedEndpoints::praiseList);
        routes.post(SERVICE, "/v1/collect/add", FeedEndpoints::collectAdd);
        routes.post(SERVICE, "/v1/collect/get", FeedEndpoints::collectGet);
        routes.post(SERVICE, "/v1/collect/del", FeedEndpoints::collectDel);
    }

    @Override
    public void addToProfile(Map<String, Object> profile, Store.Role role, Store.Account viewer) {
        Object dynamic = profile.get("dynamic");
        if (!(dynamic instanceof Map)) {
            return;
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> counts = (Map<String, Object>) dynamic;
        int posts = 0;
        for (FeedStore.Feed f : FeedStore.get().feeds()) {
            if (f.senderId == role.id) {
                posts++;
            }
        }
        counts.put("feed_num", posts);
        if (viewer != null && viewer.uid == role.uid) {
            counts.put("favorite_num", FeedStore.get().collects(role.id).size());
        }
    }

    // ---- the caller

    static Store.Role caller(StubRequest request) {
        Store.Role role = request.role();
        if (role == null) {
            throw new Fail(Json.invalid("role_not_exist", "Please choose a role first"));
        }
        return role;
    }

    static FeedStore.Feed feedParam(StubRequest request, String name) {
        Long id = request.longParam(name);
        FeedStore.Feed feed = id == null ? null : FeedStore.get().feed(id);
        if (feed == null) {
            throw new Fail(Json.notFound("feed_not_exist", "This post has been deleted"));
        }
        return feed;
    }

    // ---- publishing

    StubResponse create(StubRequest request, int type) {
        Store store = Store.get();
        synchronized (store) {
            Store.Role role = caller(request);
            Long belongId = request.longParam("belongId");
            ClubStore.Club club = belongId == null ? null : ClubStore.get().club(belongId);
            if (club != null && club.member(role.id) == null) {
                throw new Fail(Json.invalid("not_club_member", "Join the circle to post in it"));
            }
            String text = request.param("feedContent", "");
            Map<String, Object> content = Json.obj("text", text);
            Long forwardOf = null;
            switch (type) {
                case 1:
                    if (text.trim().isEmpty()) {
                        throw new Fail(Json.invalid("feed_content_empty", "The post is empty"));
                    }
                    break;
                case 2: {
                    List<String> images = stringList(request.param("images", "[]"));
                    if (images.isEmpty()) {
                        throw new Fail(Json.invalid("feed_images_empty", "Choose at least one image"));
                    }
                    content.put("images", images);
                    break;
                }
                case 3: {
                    String videoUrl = request.param("videoUrl", "");
                    if (videoUrl.isEmpty()) {
                        throw new Fail(Json.invalid("feed_video_empty", "The video is missing"));
                    }
                    content.put("videoUrl", videoUrl);
                    content.put("videoImage", request.param("videoImage", ""));
                    Integer duration = request.intParam("duration");
                    content.put("duration", duration == null ? 0 : duration);
                    break;
                }
                case 5: {
                    FeedStore.Feed original = feedParam(request, "forwardFeedId");
                    forwardOf = original.id;
                    original.forwardNum++;
                    break;
                }
                case 8: {
                    Integer cardType = request.intParam("type");
                    content.put("type", cardType == null ? 0 : cardType);
                    for (String key : new String[]{"title", "descr", "image", "url", "click"}) {
                        content.put(key, request.param(key, ""));
                    }
                    break;
                }
                default:
                    break;
            }
            Boolean belongClub = request.boolParam("isBelongClub");
            FeedStore.Feed feed = FeedStore.get().addFeed(role.id, type, content, forwardOf,
                    belongId == null || belongId == 0 ? role.id : belongId, belongClub != null && belongClub,
                    location(request), request.param("phoneType", null), request.param("source", null));
            if (forwardOf != null) {
                FeedStore.Feed original = FeedStore.get().feed(forwardOf);
                notice(original.senderId, 5, text, role, original);
            }
            Set<Long> mentioned = new HashSet<>(request.longListParam("notifyRoleIds"));
            for (Long rid : mentioned) {
                if (store.role(rid) != null) {
                    notice(rid, 1, text, role, feed);
                }
            }
            Map<String, Object> answer = Json.ok();
            answer.put("feed_id", feed.id);
            return StubResponse.json(answer);
        }
    }

    private static List<String> stringList(String json) {
        List<String> out = new ArrayList<>();
        try {
            JsonElement e = JsonParser.parseString(json);
            if (e.isJsonArray()) {
                JsonArray array = e.getAsJsonArray();
                for (JsonElement item : array) {
                    if (item.isJsonPrimitive() && !item.getAsString().isEmpty()) {
                        out.add(item.getAsString());
                    }
                }
            }
        } catch (RuntimeException e) {
            throw new Fail(Json.invalid("feed_images_invalid", "The images are not a list"));
        }
        return out;
    }

    /** The place of the post as the app's Location reads it, or null when the app sent none. */
    private static String location(StubRequest request) {
        String lat = request.param("lat", "");
        String lng = request.param("lng", "");
        try {
            double la = Double.parseDouble(lat);
            double lo = Double.parseDouble(lng);
            if (la == 0 || lo == 0) {
                return null;
            }
            return Json.GSON.toJson(Json.obj("latitude", la, "longitude", lo));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- timelines

    StubResponse homeTimeline(StubRequest request) {
        synchronized (Store.get()) {
            Store.Role me = caller(request);
            List<FeedStore.Feed> list = new ArrayList<>();
            for (FeedStore.Feed f : FeedStore.get().feeds()) {
                if (f.senderId == me.id || FriendsStore.get().follows(me.id, f.senderId)) {
                    list.add(f);
                }
            }
            return timeline(request, list, request.longParam("queryTimestamp"), me);
        }
    }

    static StubResponse userTimeline(StubRequest request) {
        synchronized (Store.get()) {
            Store.Role me = caller(request);
            long rid = request.longParam("rid") == null ? me.id : request.longParam("rid");
            List<FeedStore.Feed> list = new ArrayList<>();
            for (FeedStore.Feed f : FeedStore.get().feeds()) {
                if (f.senderId == rid) {
                    list.add(f);
                }
            }
            return timeline(request, list, request.longParam("queryTimestamp"), me);
        }
    }

    static StubResponse clubTimeline(StubRequest request) {
        synchronized (Store.get()) {
            Store.Role me = caller(request);
            Long cid = request.longParam("cid");
            List<FeedStore.Feed> list = new ArrayList<>();
            for (FeedStore.Feed f : FeedStore.get().feeds()) {
                if (cid != null && f.belongId == cid) {
                    list.add(f);
                }
            }
            return timeline(request, list, request.longParam("queryTimestamp"), me);
        }
    }

    static StubResponse squareTimeline(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            Store.Role me = caller(request);
            Long iid = request.longParam("iid");
            long interest = iid == null || iid == 0 ? me.interestId : iid;
            List<FeedStore.Feed> list = new ArrayList<>();
            for (FeedStore.Feed f : FeedStore.get().feeds()) {
                Store.Role sender = store.role(f.senderId);
                if (sender != null && sender.interestId == interest) {
                    list.add(f);
                }
            }
            return timeline(request, list, request.longParam("afterTime"), me);
        }
    }

    /** One page of the posts (newest first) that come after the cursor. */
    private static StubResponse timeline(StubRequest request, List<FeedStore.Feed> newestFirst, Long cursor, Store.Role viewer) {
        Integer number = request.intParam("number");
        int size = number == null || number <= 0 ? PAGE : number;
        int start = 0;
        if (cursor != null && cursor != 0) {
            boolean namesPost = FeedStore.get().feedEvenDeleted(cursor) != null;
            start = newestFirst.size();
            for (int i = 0; i < newestFirst.size(); i++) {
                FeedStore.Feed f = newestFirst.get(i);
                if (namesPost ? f.id < cursor : f.time < cursor) {
                    start = i;
                    break;
                }
            }
        }
        List<Object> feeds = new ArrayList<>();
        for (int i = start; i < newestFirst.size() && feeds.size() < size; i++) {
            feeds.add(feedJson(newestFirst.get(i), viewer));
        }
        Map<String, Object> answer = Json.ok();
        answer.put("feeds", feeds);
        return StubResponse.json(answer);
    }

    static StubResponse profile(StubRequest request) {
        synchronized (Store.get()) {
            Store.Role me = caller(request);
            FeedStore.Feed feed = feedParam(request, "fid");
            Map<String, Object> answer = Json.ok();
            answer.put("feed", feedJson(feed, me));
            return StubResponse.json(answer);
        }
    }

    /** The post as the app's Feed reads it, seen by the viewer. */
    public static Map<String, Object> feedJson(FeedStore.Feed f, Store.Role viewer) {
        Store store = Store.get();
        synchronized (store) {
            Map<String, Object> content = new java.util.LinkedHashMap<>(f.content);
            if (f.forwardOf != null) {
                FeedStore.Feed original = FeedStore.get().feedEvenDeleted(f.forwardOf);
                content.put("feed", feedJson(original, viewer));
            }
            List<Object> likers = new ArrayList<>();
            List<Long> ids = new ArrayList<>(f.cheers.keySet());
            for (int i = ids.size() - 1; i >= 0; i--) {
                Store.Role r = store.role(ids.get(i));
                if (r != null) {
                    likers.add(AccountEndpoints.roleJson(r));
                }
            }
            Store.Role sender = store.role(f.senderId);
            Map<String, Object> json = Json.obj(
                    "feed_id", f.id,
                    "feed_type", f.type,
                    "feed_content", Json.GSON.toJson(content),
                    "feed_time", f.time,
                    "feed_belong_id", f.belongId,
                    "is_belong_club", f.belongClub,
                    "location", f.location,
                    "phone_type", f.phoneType,
                    "source", f.source,
                    "forward_num", f.forwardNum,
                    "praise_num", f.cheers.size(),
                    "relpy_num", f.comments.size(),
                    "is_praise_by_me", viewer != null && f.cheers.containsKey(viewer.id),
                    "roles", likers,
                    "sender_id", f.senderId);
            if (sender != null) {
                json.putAll(Json.obj(
                        "sender_name", sender.nickname,
                        "sender_img", sender.imgPath,
                        "sender_sex", sender.sex,
                        "sender_level", sender.level,
                        "sender_label", sender.label));
            }
            return json;
        }
    }

    // ---- comments and likes

    StubResponse comment(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            Store.Role me = caller(request);
            FeedStore.Feed feed = feedParam(request, "feedId");
            String text = request.param("comment", "").trim();
            if (text.isEmpty()) {
                throw new Fail(Json.invalid("comment_empty", "The comment is empty"));
            }
            Long replyId = request.longParam("replayUserId");
            if (replyId != null && (replyId == 0 || store.role(replyId) == null)) {
                replyId = null;
            }
            FeedStore.Comment c = FeedStore.get().addComment(feed, me.id, text, replyId);
            if (replyId != null) {
                notice(replyId, 3, text, me, feed);
            }
            if (replyId == null || replyId != feed.senderId) {
                notice(feed.senderId, 2, text, me, feed);
            }
            Map<String, Object> answer = Json.ok();
            answer.put("comment_id", c.id);
            answer.put("count", feed.comments.size());
            return StubResponse.json(answer);
        }
    }

    static StubResponse destroyComment(StubRequest request) {
        synchronized (Store.get()) {
            Store.Role me = caller(request);
            FeedStore.Feed feed = feedParam(request, "feedId");
            Long commentId = request.longParam("commentId");
            FeedStore.Comment found = null;
            for (FeedStore.Comment c : feed.comments) {
                if (commentId != null && c.id == commentId) {
                    found = c;
                }
            }
            if (found == null) {
                throw new Fail(Json.notFound("comment_not_exist", "This comment has been deleted"));
            }
            if (found.senderId != me.id && feed.senderId != me.id) {
                throw new Fail(Json.invalid("no_permission", "No permission"));
            }
            feed.comments.remove(found);
            return StubResponse.json(Json.ok());
        }
    }

    static StubResponse comments(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            caller(request);
            FeedStore.Feed feed = feedParam(request, "feedId");
            List<FeedStore.Comment> newestFirst = new ArrayList<>(feed.comments);
            java.util.Collections.reverse(newestFirst);
            int from = page(request.intParam("pageNo"), 0) * PAGE;
            List<Object> out = new ArrayList<>();
            for (int i = from; i < newestFirst.size() && out.size() < PAGE; i++) {
                FeedStore.Comment c = newestFirst.get(i);
                Store.Role sender = store.role(c.senderId);
                Store.Role replied = c.replyId == null ? null : store.role(c.replyId);
                out.add(Json.obj("comment_id", c.id, "content", c.content, "action_time", c.time,
                        "sender_id", c.senderId,
                        "sender_name", sender == null ? null : sender.nickname,
                        "sender_img", sender == null ? null : sender.imgPath,
                        "reply_id", c.replyId,
                        "reply_name", replied == null ? null : replied.nickname));
            }
            Map<String, Object> answer = Json.ok();
            answer.put("comments", out);
            answer.put("has_next", from + PAGE < newestFirst.size());
            return StubResponse.json(answer);
        }
    }

    StubResponse cheer(StubRequest request) {
        synchronized (Store.get()) {
            Store.Role me = caller(request);
            FeedStore.Feed feed = feedParam(request, "feedId");
            if (!feed.cheers.containsKey(me.id)) {
                feed.cheers.put(me.id, Store.get().nextTime());
                notice(feed.senderId, 4, "", me, feed);
            }
            Map<String, Object> answer = Json.ok();
            answer.put("cheer_id", feed.cheers.get(me.id));
            answer.put("count", feed.cheers.size());
            return StubResponse.json(answer);
        }
    }

    static StubResponse cheers(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            caller(request);
            FeedStore.Feed feed = feedParam(request, "feedId");
            List<Map.Entry<Long, Long>> newestFirst = new ArrayList<>(feed.cheers.entrySet());
            java.util.Collections.reverse(newestFirst);
            int from = page(request.intParam("pageNo"), 0) * PAGE;
            List<Object> out = new ArrayList<>();
            for (int i = from; i < newestFirst.size() && out.size() < PAGE; i++) {
                Store.Role r = store.role(newestFirst.get(i).getKey());
                if (r == null) {
                    continue;
                }
                out.add(Json.obj("action_id", newestFirst.get(i).getValue(), "action_time", newestFirst.get(i).getValue(),
                        "sender_id", r.id, "sender_name", r.nickname, "sender_img", r.imgPath, "sender_sex", r.sex,
                        "sender_label", r.label, "sender_signature", r.signature));
            }
            Map<String, Object> answer = Json.ok();
            answer.put("actions", out);
            answer.put("has_next", from + PAGE < newestFirst.size());
            return StubResponse.json(answer);
        }
    }

    StubResponse destroyFeed(StubRequest request) {
        synchronized (Store.get()) {
            Store.Role me = caller(request);
            FeedStore.Feed feed = feedParam(request, "feedId");
            ClubStore.Club club = ClubStore.get().club(feed.belongId);
            int clubRole = club == null ? ClubStore.OUTSIDER : club.clubRole(me.id);
            boolean allowed = feed.senderId == me.id || clubRole == ClubStore.CREATOR || clubRole == ClubStore.MANAGER;
            if (!allowed) {
                throw new Fail(Json.invalid("no_permission", "No permission"));
            }
            feed.deleted = true;
            return StubResponse.json(Json.ok());
        }
    }

    private static int page(Integer page, int first) {
        return page == null || page < first ? 0 : page - first;
    }

    /** Tells the role of something done to its post (not when the role did it itself). */
    private void notice(long toRid, int type, String content, Store.Role sender, FeedStore.Feed feed) {
        if (toRid == sender.id) {
            return;
        }
        String desc = feed.text();
        FeedStore.Feed shown = feed.forwardOf == null ? feed : FeedStore.get().feedEvenDeleted(feed.forwardOf);
        Object images = shown.content.get("images");
        if (images instanceof List && !((List<?>) images).isEmpty()) {
            desc = String.valueOf(((List<?>) images).get(0));
        } else if (shown.content.get("videoImage") != null) {
            desc = String.valueOf(shown.content.get("videoImage"));
        } else if (desc.isEmpty()) {
            desc = shown.text();
        }
        FeedStore.Notice n = FeedStore.get().addNotice(toRid, type, content, sender, feed, desc);
        Store.Role to = Store.get().role(toRid);
        if (to != null) {
            ChatServer.get().sendSystem(to.uid, 40002, Json.obj("feedNotify", n.json()));
        }
    }

    // ---- likes of other things (api/praise)

    static StubResponse praise(StubRequest request) {
        synchronized (Store.get()) {
            Store.Role me = caller(request);
            Store.Role named = Store.get().role(request.longParam("rid") == null ? 0 : request.longParam("rid"));
            if (named != null && named.uid == me.uid) {
                me = named;
            }
            String key = request.param("keyPoint", "");
            if (key.isEmpty()) {
                throw new Fail(Json.invalid("key_point_empty", "Nothing to like"));
            }
            Map<Long, Long> likes = FeedStore.get().praises(key);
            if (!likes.containsKey(me.id)) {
                likes.put(me.id, Store.get().nextTime());
            }
            return StubResponse.json(Json.ok());
        }
    }

    static StubResponse praiseList(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            Store.Role me = caller(request);
            Long rid = request.longParam("rid");
            Map<Long, Long> likes = FeedStore.get().praises(request.param("keyPoint", ""));
            List<Map.Entry<Long, Long>> newestFirst = new ArrayList<>(likes.entrySet());
            java.util.Collections.reverse(newestFirst);
            int from = page(request.intParam("pageNum"), 1) * PAGE;
            List<Object> out = new ArrayList<>();
            for (int i = from; i < newestFirst.size() && out.size() < PAGE; i++) {
                Store.Role r = store.role(newestFirst.get(i).getKey());
                if (r == null) {
                    continue;
                }
                Store.Interest interest = store.interest(r.interestId);
                out.add(Json.obj("id", r.id, "name", r.nickname, "imgPath", r.imgPath, "sex", r.sex,
                        "praiseTime", newestFirst.get(i).getValue(), "label", r.label, "iid", r.interestId,
                        "iname", interest == null ? null : interest.iname));
            }
            Map<String, Object> answer = Json.ok();
            answer.put("isPraise", likes.containsKey(rid == null ? me.id : rid));
            answer.put("num", likes.size());
            answer.put("praiseInfos", out);
            return StubResponse.json(answer);
        }
    }

    // ---- favourites

    static StubResponse collectAdd(StubRequest request) {
        synchronized (Store.get()) {
            Store.Role me = caller(request);
            Integer type = request.intParam("type");
            String content = request.param("collectContent", "");
            if (type == null || content.isEmpty()) {
                throw new Fail(Json.invalid("collect_empty", "Nothing to add to favourites"));
            }
            String key = request.param("uniqKey", "");
            for (FeedStore.Collect c : FeedStore.get().collects(me.id)) {
                if (!key.isEmpty() && key.equals(c.uniqKey)) {
                    return StubResponse.json(Json.ok());
                }
            }
            FeedStore.get().addCollect(me.id, type, key, request.longParam("collectCreatorId"), content);
            return StubResponse.json(Json.ok());
        }
    }

    static StubResponse collectGet(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            Store.Role me = caller(request);
            Long before = request.longParam("beforeThisTime");
            List<Object> out = new ArrayList<>();
            for (FeedStore.Collect c : FeedStore.get().collects(me.id)) {
                if (out.size() >= COLLECT_PAGE) {
                    break;
                }
                if (before != null && before != 0 && c.time >= before) {
                    continue;
                }
                Store.Role creator = c.creatorId == null ? null : store.role(c.creatorId);
                out.add(Json.obj("collect_id", c.id, "collect_time", c.time, "content", c.content,
                        "creator_id", c.creatorId,
                        "creator_name", creator == null ? null : creator.nickname,
                        "creator_head_img", creator == null ? null : creator.imgPath,
                        "interest_id", me.interestId, "type", c.type, "uniqKey", c.uniqKey));
            }
            Map<String, Object> answer = Json.ok();
            answer.put("collects", out);
            return StubResponse.json(answer);
        }
    }

    static StubResponse collectDel(StubRequest request) {
        synchronized (Store.get()) {
            Store.Role me = caller(request);
            Long id = request.longParam("collectId");
            FeedStore.Collect c = id == null ? null : FeedStore.get().collect(id);
            if (c == null || c.ownerId != me.id) {
                throw new Fail(Json.notFound("collect_not_exist", "This favourite has been deleted"));
            }
            FeedStore.get().removeCollect(c.id);
            return StubResponse.json(Json.ok());
        }
    }
}
