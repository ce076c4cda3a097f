package com.zenvolio.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the stand-in for the app's API servers (see ApiServer): the live video server
 * (live.api.example), answered from VideoStore, and the interest lookup of the QR scanner. Every request is a form POST with the caller's
 * token; the answers have the fields of the app's CreateRoomResponse, VideoListResponse and
 * VideoDetailResponse, a room being the app's Video:
 * {"roomNo","rid","title","summary","cover","imgPath","nickname","areaId","playTimes","status"
 * (1 live, 2 ended),"live","timestamp","during","finishDur" (ms),"indexM3u8","vodM3u8"}.
 * <ul>
 * <li>online.create (rid, iid, title, summary, cover, areaId, longitude, latitude, roomNo): a room
 *   of the caller's role rid; an offline recording sends the room number it recorded under, and
 *   the room is made under it. {"online_video":room}.</li>
 * <li>online.upload (iid, roomNo, fileType, index, duration, url): a file of the caller's room is
 *   in object storage; url must name an object the storage holds. fileType 2 is the cover, 3 a TS
 *   segment at playlist index index, duration milliseconds long.</li>
 * <li>online.end (iid, roomNo): the room is no longer live; its recording stays for playback.</li>
 * <li>online.list (iid, pageNo): the rooms of the interest (all when iid is blank) that are live or
 *   have a recording, newest first, 10 a page. {"success":"true","online_videos":[rooms]}.</li>
 * <li>online.enter (iid, rid, roomNo): one more viewer; {"online_video":room,"is_follow"} (follows
 *   are kept by the friends part of the stand-in; none is known here, so false).</li>
 * <li>online.app.delete (iid, rid, roomNo): the owner removes the room.</li>
 * <li>POST api.service.example/v1/interest/get/id (interestId): {"interest":interest} (as in the
 *   config), the interest that a scanned QR code names.</li>
 * <li>GET /hls/ROOM/index.m3u8: the room's HLS playlist of its segments in index order (with
 *   #EXT-X-ENDLIST once ended); /hls/ROOM/vod.m3u8: the same once the room has ended.</li>
 * </ul>
 */
public final class VideoEndpoints implements Endpoints {

    public static final String HOST = "live.api.example";
    private static final int PAGE_SIZE = 10;

    @Override
    public void register(Routes routes) {
        routes.post(HOST, "/cloud/online/online.create", VideoEndpoints::create);
        routes.post(HOST, "/cloud/online/online.upload", VideoEndpoints::upload);
        routes.post(HOST, "/cloud/online/online.end", VideoEndpoints::end);
        routes.post(HOST, "/cloud/online/online.list", VideoEndpoints::list);
        routes.post(HOST, "/cloud/online/online.enter", VideoEndpoints::enter);
        routes.post(HOST, "/cloud/online/online.app.delete", VideoEndpoints::delete);
        routes.get(HOST, "/hls/*", VideoEndpoints::playlist);
        routes.post("api.service.example", "/v1/interest/get/id", VideoEndpoints::interest);
    }

    /** The interest a scanned QR code names (the scanner then shows it). */
    static StubResponse interest(StubRequest request) {
        request.account();
        Long iid = request.longParam("interestId");
        Store.Interest interest = iid == null ? null : Store.get().interest(iid);
        if (interest == null) {
            throw new Fail(Json.notFound("interest_not_found", "This interest does not exist"));
        }
        Map<String, Object> answer = Json.ok();
        answer.put("interest", ConfigEndpoints.interestJson(interest));
        return StubResponse.json(answer);
    }

    static StubResponse create(StubRequest request) {
        Store.Account account = request.account();
        Long rid = request.longParam("rid");
        Store.Role role = rid == null ? null : Store.get().role(rid);
        if (role == null || role.uid != account.uid) {
            throw new Fail(Json.invalid("role_error", "This role is not yours"));
        }
        String roomNo = request.param("roomNo", "").trim();
        VideoStore.Room existing = roomNo.isEmpty() ? null : VideoStore.room(roomNo);
        if (existing != null && existing.uid != account.uid) {
            throw new Fail(Json.invalid("room_exists", "This room number is taken"));
        }
        Long iid = request.longParam("iid");
        VideoStore.Room room = existing != null ? existing
                : VideoStore.create(roomNo.isEmpty() ? null : roomNo, role.id, account.uid, iid == null ? role.interestId : iid);
        synchronized (Store.get()) {
            room.title = request.param("title", role.nickname);
            room.summary = request.param("summary", "");
            room.cover = request.param("cover", room.cover);
            room.areaId = request.param("areaId", "");
            room.longitude = number(request.param("longitude"));
            room.latitude = number(request.param("latitude"));
        }
        Map<String, Object> answer = Json.ok();
        answer.put("online_video", videoJson(room));
        return StubResponse.json(answer);
    }

    static StubResponse upload(StubRequest request) {
        VideoStore.Room room = ownRoom(request);
        Integer type = request.intParam("fileType");
        Integer index = request.intParam("index");
        Integer duration = request.intParam("duration");
        String url = request.param("url", "");
        if (type == null || (type != 2 && type != 3) || (type == 3 && (index == null || index < 0 || duration == null))) {
            throw new Fail(Json.invalid("param_error", "Unknown file"));
        }
        if (stored(url) == null) {
            throw new Fail(Json.invalid("file_not_found", "The file is not in storage"));
        }
        if (type == 2) {
            synchronized (Store.get()) {
                room.cover = url;
            }
        } else {
            VideoStore.addSegment(room, index, url, duration);
        }
        return StubResponse.json(Json.ok());
    }

    static StubResponse end(StubRequest request) {
        VideoStore.Room room = ownRoom(request);
        synchronized (Store.get()) {
            if (!room.ended) {
                room.ended = true;
                room.endedAt = System.currentTimeMillis();
            }
        }
        return StubResponse.json(Json.ok());
    }

    static StubResponse list(StubRequest request) {
        request.account();
        Long iid = request.longParam("iid");
        Integer page = request.intParam("pageNo");
        int pageNo = page == null || page < 1 ? 1 : page;
        List<VideoStore.Room> shown = new ArrayList<>();
        for (VideoStore.Room r : VideoStore.rooms()) {
            if ((iid == null || r.iid == iid) && (!r.ended || !r.segments.isEmpty())) {
                shown.add(0, r);
            }
        }
        List<Object> videos = new ArrayList<>();
        for (int i = (pageNo - 1) * PAGE_SIZE; i < Math.min(shown.size(), pageNo * PAGE_SIZE); i++) {
            videos.add(videoJson(shown.get(i)));
        }
        Map<String, Object> answer = Json.obj("success", "true", "online_videos", videos, "is_follow", false);
        return StubResponse.json(answer);
    }

    static StubResponse enter(StubRequest request) {
        request.account();
        VideoStore.Room room = VideoStore.room(request.param("roomNo", ""));
        if (room == null) {
            throw new Fail(Json.notFound("room_not_found", "This live video no longer exists"));
        }
        synchronized (Store.get()) {
            room.playTimes++;
        }
        Map<String, Object> answer = Json.ok();
        answer.put("online_video", videoJson(room));
        answer.put("is_follow", false);
        return StubResponse.json(answer);
    }

    static StubResponse delete(StubRequest request) {
        VideoStore.Room room = ownRoom(request);
        VideoStore.delete(room.roomNo);
        return StubResponse.json(Json.ok());
    }

    static StubResponse playlist(StubRequest request) {
        String rest = request.rest();
        int slash = rest.indexOf('/');
        VideoStore.Room room = slash <= 0 ? null : VideoStore.room(OssEndpoints.percentDecode(rest.substring(0, slash)));
        String name = slash <= 0 ? "" : rest.substring(slash + 1);
        if (room == null || !(name.equals("index.m3u8") || (name.equals("vod.m3u8") && room.ended))) {
            return StubResponse.text(404, "text/plain", "no such playlist\n");
        }
        StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n");
        List<VideoStore.Segment> segments;
        synchronized (Store.get()) {
            segments = new ArrayList<>(room.segments.values());
        }
        int target = 1;
        for (VideoStore.Segment s : segments) {
            target = Math.max(target, (s.durationMs + 999) / 1000);
        }
        sb.append("#EXT-X-TARGETDURATION:").append(target).append('\n');
        sb.append("#EXT-X-MEDIA-SEQUENCE:0\n");
        for (VideoStore.Segment s : segments) {
            sb.append(String.format(Locale.ROOT, "#EXTINF:%.3f,\n", s.durationMs / 1000.0)).append(s.url).append('\n');
        }
        if (room.ended) {
            sb.append("#EXT-X-ENDLIST\n");
        }
        return StubResponse.text(200, "application/vnd.apple.mpegurl", sb.toString());
    }

    // ---- small things

    /** The caller's room named by roomNo; else the failure. */
    private static VideoStore.Room ownRoom(StubRequest request) {
        Store.Account account = request.account();
        VideoStore.Room room = VideoStore.room(request.param("roomNo", ""));
        if (room == null) {
            throw new Fail(Json.notFound("room_not_found", "This live video no longer exists"));
        }
        if (room.uid != account.uid) {
            throw new Fail(Json.invalid("not_owner", "This live video is not yours"));
        }
        return room;
    }

    /** The stored object that an object storage URL (or its image service URL) names, or null. */
    static OssStore.StoredObject stored(String url) {
        String prefix = "://";
        int start = url.indexOf(prefix);
        if (start < 0) {
            return null;
        }
        int slash = url.indexOf('/', start + prefix.length());
        if (slash < 0) {
            return null;
        }
        String host = url.substring(start + prefix.length(), slash);
        for (String storage : new String[] {OssEndpoints.REGION_HOST, OssEndpoints.IMAGE_HOST}) {
            String suffix = "." + storage;
            if (host.endsWith(suffix)) {
                return OssStore.object(host.substring(0, host.length() - suffix.length()),
                        OssEndpoints.percentDecode(url.substring(slash + 1)));
            }
        }
        return null;
    }

    private static double number(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String playlistUrl(String roomNo, String name) {
        return "http://" + HOST + "/hls/" + roomNo + "/" + name;
    }

    static Map<String, Object> videoJson(VideoStore.Room room) {
        Store.Role role = Store.get().role(room.rid);
        synchronized (Store.get()) {
            long during = room.durationMs();
            return Json.obj(
                    "roomNo", room.roomNo,
                    "rid", room.rid,
                    "title", room.title,
                    "summary", room.summary,
                    "cover", room.cover == null ? "" : room.cover,
                    "imgPath", role == null ? null : role.imgPath,
                    "nickname", role == null ? null : role.nickname,
                    "areaId", room.areaId,
                    "playTimes", room.playTimes,
                    "status", room.ended ? 2 : 1,
                    "live", !room.ended,
                    "timestamp", room.createdAt,
                    "during", during,
                    "finishDur", room.ended ? during : 0,
                    "indexM3u8", playlistUrl(room.roomNo, "index.m3u8"),
                    "vodM3u8", playlistUrl(room.roomNo, "vod.m3u8"));
        }
    }
}
