package com.zenvolio.stub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Part of the stand-in for the app's API servers (see ApiServer): the search of the discover tab,
 * over what the activity and notes servers keep (EventStore, NoteStore) in the interest of the
 * caller's role: its events (type 1), get-togethers (type 2) and the notes that are online (type 3).
 * <ul>
 * <li>POST api.service.example/v1/search/activity/search (queryKey): {"objs":[obj]}, those whose
 *   title, place or description, or tags hold the words (case ignored), events first, then
 *   get-togethers, then notes. The search counts for the hot words of search type 0 (NoteEndpoints'
 *   /v1/search/words/hot), which the tab shows.</li>
 * <li>POST api.service.example/v1/search/activity/hot (rid): {"objs":[obj]}, those of the role's
 *   interest, the most liked first, then the most read, at most 10.</li>
 * </ul>
 * An obj is {"type","typeName","id","title","img","desc" (the place or description),"desc2" (the
 * tags),"iid","iname","createTime","praiseNum","readNum","isPraise" (by the role),"senderRid",
 * "nickName","imgPath" (the sender's)}.
 */
public final class SearchEndpoints implements Endpoints {

    static final int HOT = 10;
    static final String[] TYPE_NAMES = {"", "Events", "Get-togethers", "Notes"};

    @Override
    public void register(Routes routes) {
        routes.post("api.service.example", "/v1/search/activity/search", SearchEndpoints::search);
        routes.post("api.service.example", "/v1/search/activity/hot", SearchEndpoints::hot);
    }

    static StubResponse search(StubRequest request) {
        String query = request.param("queryKey", "").trim();
        synchronized (Store.get()) {
            Store.Role role = FeedEndpoints.caller(request);
            NoteStore.get().searched(role.interestId, 0, query);
            String q = query.toLowerCase(Locale.ROOT);
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> obj : objs(role)) {
                String text = Objects.toString(obj.get("title"), "") + " " + Objects.toString(obj.get("desc"), "")
                        + " " + Objects.toString(obj.get("desc2"), "");
                if (!q.isEmpty() && text.toLowerCase(Locale.ROOT).contains(q)) {
                    found.add(obj);
                }
            }
            Map<String, Object> answer = Json.ok();
            answer.put("objs", found);
            return StubResponse.json(answer);
        }
    }

    static StubResponse hot(StubRequest request) {
        synchronized (Store.get()) {
            Store.Role role = EventEndpoints.role(request, request.longParam("rid"));
            List<Map<String, Object>> objs = objs(role);
            objs.sort(Comparator.comparingInt((Map<String, Object> o) -> (int) o.get("praiseNum"))
                    .thenComparingInt(o -> (int) o.get("readNum")).reversed());
            Map<String, Object> answer = Json.ok();
            answer.put("objs", new ArrayList<>(objs.subList(0, Math.min(HOT, objs.size()))));
            return StubResponse.json(answer);
        }
    }

    /** The events, get-togethers and online notes of the role's interest, seen by the role. */
    private static List<Map<String, Object>> objs(Store.Role viewer) {
        long iid = viewer.interestId;
        List<Map<String, Object>> out = new ArrayList<>();
        for (EventStore.Event e : EventStore.get().events(iid)) {
            out.add(obj(1, e.id, iid, e.title, e.poster, e.begAddr, e.tags, e.startTime, e.leaderRid,
                    e.praises.size(), 0, e.praises.contains(viewer.id)));
        }
        for (EventStore.Mate m : EventStore.get().mates(iid)) {
            String key = "mate_" + m.id;
            out.add(obj(2, m.id, iid, m.title, m.poster, m.address, m.tags, m.createTime, m.leaderRid,
                    NoteEndpoints.praiseCount(key), 0, NoteEndpoints.praised(key, viewer.id)));
        }
        for (NoteStore.Note n : NoteStore.get().notes(iid)) {
            String key = "note_" + n.id;
            if (n.status == NoteStore.ONLINE) {
                out.add(obj(3, n.id, iid, n.title, n.image, n.desc, n.tags, n.createTime, n.rid,
                        NoteEndpoints.praiseCount(key), n.readNum, NoteEndpoints.praised(key, viewer.id)));
            }
        }
        return out;
    }

    private static Map<String, Object> obj(int type, long id, long iid, String title, String img, String desc,
                                           String tags, long createTime, long senderRid, int praiseNum,
                                           int readNum, boolean isPraise) {
        Store.Interest interest = Store.get().interest(iid);
        Store.Role sender = Store.get().role(senderRid);
        return Json.obj("type", type, "typeName", TYPE_NAMES[type], "id", String.valueOf(id), "title", title,
                "img", img, "desc", desc, "desc2", tags, "iid", iid,
                "iname", interest == null ? null : interest.iname, "createTime", createTime,
                "praiseNum", praiseNum, "readNum", readNum, "isPraise", isPraise, "senderRid", senderRid,
                "nickName", sender == null ? null : sender.nickname, "imgPath", sender == null ? null : sender.imgPath);
    }
}
