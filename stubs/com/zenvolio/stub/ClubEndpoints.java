package com.zenvolio.stub;

import com.baidu.location.StandInLocation;
import com.zenvolio.stub.chat.ChatServer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the stand-in for the app's API servers (see ApiServer): circles (clubs), answered from
 * ClubStore; the system messages they cause (applications, joins, kicks, managers, silences, new
 * announcements) wait in FriendsStore for the chat server. The caller acts as its role of the
 * request (StubRequest.role()). Club roles: 1 creator, 2 manager, 3 member, 4 no member.
 * <ul>
 * <li>POST api.clubapp.example/v1/clubs/create (clubName, imgPath, lat, lng, clubDesc,
 *   announcement, noticeImg, interestId): a circle of the caller's interest with the caller as
 *   its creator; its place name (loc) comes from the coordinates through the same geocoding as
 *   the Baidu stand-in's. The name: 1 to 10 characters, unique in the interest. A guest: need_login.</li>
 * <li>GET api.clubapp.example/v1/club_name/search?clubName=&amp;interestId=&amp;pageNo=&amp;pageSize= :
 *   {"clubs":[club]}, the circles of the interest whose name holds the words (case and spaces
 *   ignored), by name; an empty name: subCode "club_name_empty".</li>
 * <li>GET api.service.example/v1/lbs/nearby_clubs/list?lng=&amp;lat=&amp;interestId=&amp;pageNo=&amp;pageSize= :
 *   {"locations":[{"club","longitude","latitude","city","distance" (m),"last_update_time"}]}, the
 *   circles of the interest within 50 km, nearest first.</li>
 * <li>POST api.service.example/v1/clubs/profile (cid, interestId): {"club","members" (creator,
 *   managers, then the first members, at most 20),"member_ids","feeds" (the circle's newest posts,
 *   at most 3, as FeedEndpoints.feedJson)}.</li>
 * <li>POST api.service.example/v1/clubs/type/get (cid): {"data": into_type}.</li>
 * <li>POST api.service.example/v1/clubs/update_name (cid, clubName), update_desc (cid, clubDesc,
 *   isCleanClubDesc), update_img (cid, imgPath), update_type (cid, intoType 1 free, 2 verified, 3
 *   closed), update_location (cid, lat, lng, loc), update_announcement (cid, announcement,
 *   isCleanCement, noticeImg, isCleanNoticeImg): the creator and managers only. A new
 *   announcement tells every member (30021).</li>
 * <li>POST api.service.example/v1/clubs/notice/get (cid, noticeTime): {"announcement","notice_img","notice_time"}.</li>
 * <li>GET api.clubapp.example/v1/clubs/members?cid=&amp;clubRole=&amp;roleNickname=&amp;number=&amp;queryTimestamp= :
 *   {"members":[{"add_time","club_role","role"}]}, in the order they joined: the number after the
 *   member who joined at queryTimestamp (0 from the first), only those of clubRole when given,
 *   only those whose nickname holds roleNickname.</li>
 * <li>POST api.clubapp.example/v1/clubs/members/apply (cid): join at once (join type 1, the
 *   members are told, 30004), or an application to the creator and managers (type 2, 30002 with
 *   a verify code), or subCode "club_closed" (type 3).</li>
 * <li>POST api.clubapp.example/v1/clubs/members/accept (cid, rid, verifyCode): a creator or
 *   manager takes the applicant in (30004).</li>
 * <li>POST api.clubapp.example/v1/clubMemberInvite (cid, rid, toRidString): the creator or a
 *   manager invites roles of the interest (30009 with a verify code each);
 *   /v1/clubMemberAgreeInvite (cid, rid, toRid, verifyCode): the invited role joins;
 *   {"clubBO":club}.</li>
 * <li>POST api.clubapp.example/v1/clubs/members/leave (cid): a member leaves; the creator can't.</li>
 * <li>POST api.service.example/v1/clubs/members/remove (cid, removeRid): the creator removes
 *   managers and members, a manager members only (30005 to the one removed).</li>
 * <li>POST api.clubapp.example/v1/club/members/update (cid, clubRole 2 or 3, modifyRid): the
 *   creator makes a member a manager or a manager a member again (30022).</li>
 * <li>POST api.service.example/v1/silence/add (cid, modifyRid, waitTime ms), /silence/delete (cid,
 *   modifyRid), /silence/get (cid): modifyRid 0 is the whole circle (no end); a member is
 *   silenced for a minute to 31 days by a creator or manager who outranks them (30023, 30024); get
 *   answers {"club_role","list":[{"rid","wait_time","validity_time","remain_time","open_time",
 *   "role","club_role"}]} with the silences still running, the whole circle's (rid 0) first.</li>
 * <li>GET api.service.example/v1/roles/club/list?rid=&amp;isHomePage=&amp;number=&amp;queryTimestamp= :
 *   {"rolesClubs":[{"club","add_time","club_role"}],"create_club_message":""}, latest joined first.</li>
 * <li>POST api.service.example/v1/users/create/club/verify: {"flag":true,"role"}; a guest: need_login.</li>
 * </ul>
 * A club is {"id","club_name","img_path","club_desc","announcement","notice_img","notice_time",
 * "club_code","create_date","loc","member_num","feed_num","pictures_num","videos_num" (its posts,
 * the images in them and its video posts),"status","type","into_type","use_role_club_role" (the
 * caller's club role)}. A circle's chat channel
 * ("CHANNEL_CLUB_" and its id) has its members' accounts as users (ChatServer.MemberSource).
 */
public final class ClubEndpoints implements Endpoints, AccountEndpoints.ProfilePart, ChatServer.MemberSource {

    static final int NAME_MAX = 10;
    static final double NEARBY_RADIUS_M = 50_000;
    static final long SILENCE_MIN_MS = 60 * 1000;
    static final long SILENCE_MAX_MS = 31L * 24 * 60 * 60 * 1000;
    static final int PROFILE_MEMBERS = 20;
    static final int PROFILE_FEEDS = 3;

    private static final String CLUBAPP = "api.clubapp.example";
    private static final String SERVICE = "api.service.example";

    @Override
    public void register(Routes routes) {
        routes.post(CLUBAPP, "/v1/clubs/create", ClubEndpoints::create);
        routes.get(CLUBAPP, "/v1/club_name/search", ClubEndpoints::search);
        routes.get(SERVICE, "/v1/lbs/nearby_clubs/list", ClubEndpoints::nearby);
        routes.post(SERVICE, "/v1/clubs/profile", ClubEndpoints::profile);
        routes.post(SERVICE, "/v1/clubs/type/get", ClubEndpoints::typeGet);
        routes.post(SERVICE, "/v1/clubs/update_name", ClubEndpoints::updateName);
        routes.post(SERVICE, "/v1/clubs/update_desc", ClubEndpoints::updateDesc);
        routes.post(SERVICE, "/v1/clubs/update_img", ClubEndpoints::updateImg);
        routes.post(SERVICE, "/v1/clubs/update_type", ClubEndpoints::updateType);
        routes.post(SERVICE, "/v1/clubs/update_location", ClubEndpoints::updateLocation);
        routes.post(SERVICE, "/v1/clubs/update_announcement", ClubEndpoints::updateAnnouncement);
        routes.post(SERVICE, "/v1/clubs/notice/get", ClubEndpoints::noticeGet);
        routes.get(CLUBAPP, "/v1/clubs/members", ClubEndpoints::members);
        routes.post(CLUBAPP, "/v1/clubs/members/apply", ClubEndpoints::apply);
        routes.post(CLUBAPP, "/v1/clubs/members/accept", ClubEndpoints::accept);
        routes.post(CLUBAPP, "/v1/clubMemberInvite", ClubEndpoints::invite);
        routes.post(CLUBAPP, "/v1/clubMemberAgreeInvite", ClubEndpoints::agreeInvite);
        routes.post(CLUBAPP, "/v1/clubs/members/leave", ClubEndpoints::leave);
        routes.post(SERVICE, "/v1/clubs/members/remove", ClubEndpoints::remove);
        routes.post(CLUBAPP, "/v1/club/members/update", ClubEndpoints::updateMember);
        routes.post(SERVICE, "/v1/silence/add", ClubEndpoints::silenceAdd);
        routes.post(SERVICE, "/v1/silence/delete", ClubEndpoints::silenceDelete);
        routes.post(SERVICE, "/v1/silence/get", ClubEndpoints::silenceGet);
        routes.get(SERVICE, "/v1/roles/club/list", ClubEndpoints::rolesClubs);
        routes.post(SERVICE, "/v1/users/create/club/verify", ClubEndpoints::createVerify);
    }

    // ---- making and finding circles

    static StubResponse create(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            Store.Account account = request.account();
            if (account.guest) {
                throw new Fail(Json.needLogin());
            }
            Store.Role role = actor(request);
            Long iid = request.longParam("interestId");
            if (iid != null && iid != 0 && iid != role.interestId) {
                throw new Fail(Json.invalid("no_permission", "Your role is not in this interest"));
            }
            ClubStore clubs = ClubStore.get();
            String name = checkName(request.param("clubName", ""), role.interestId, null);
            String img = request.param("imgPath", "");
            if (img.isEmpty()) {
                throw new Fail(Json.invalid("club_img_empty", "Please set the circle's picture"));
            }
            Double lat = doubleParam(request, "lat");
            Double lng = doubleParam(request, "lng");
            if (lat == null || lng == null) {
                throw new Fail(Json.invalid("club_location_empty", "Please choose the circle's place"));
            }
            ClubStore.Club c = clubs.create(role.interestId, role, name);
            c.imgPath = img;
            c.lat = lat;
            c.lng = lng;
            c.loc = placeName(request.param("loc", ""));
            c.desc = emptyToNull(request.param("clubDesc", ""));
            c.announcement = emptyToNull(request.param("announcement", ""));
            c.noticeImg = emptyToNull(request.param("noticeImg", ""));
            if (c.announcement != null || c.noticeImg != null) {
                c.noticeTime = FriendsStore.get().now();
            }
            Map<String, Object> answer = Json.ok();
            answer.put("club", clubJson(c, role));
            return StubResponse.json(answer);
        }
    }

    static StubResponse search(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            Store.Role role = actor(request);
            String words = normalize(request.param("clubName", ""));
            if (words.isEmpty()) {
                throw new Fail(Json.invalid("club_name_empty", "Please enter a circle's name"));
            }
            Long iid = request.longParam("interestId");
            long interestId = iid == null || iid == 0 ? role.interestId : iid;
            List<ClubStore.Club> found = new ArrayList<>();
            for (ClubStore.Club c : ClubStore.get().clubs()) {
                if (c.interestId == interestId && normalize(c.name).contains(words)) {
                    found.add(c);
                }
            }
            found.sort(Comparator.comparing((ClubStore.Club c) -> c.name.toLowerCase(Locale.ROOT)).thenComparingLong(c -> c.id));
            List<Object> list = new ArrayList<>();
            for (ClubStore.Club c : page(found, request)) {
                list.add(clubJson(c, role));
            }
            Map<String, Object> answer = Json.ok();
            answer.put("clubs", list);
            return StubResponse.json(answer);
        }
    }

    static StubResponse nearby(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            Store.Role role = actor(request);
            Double lat = doubleParam(request, "lat");
            Double lng = doubleParam(request, "lng");
            if (lat == null || lng == null) {
                throw new Fail(Json.invalid("location_empty", "Your position is unknown"));
            }
            Long iid = request.longParam("interestId");
            long interestId = iid == null || iid == 0 ? role.interestId : iid;
            List<Object[]> near = new ArrayList<>();
            for (ClubStore.Club c : ClubStore.get().clubs()) {
                double d = FriendsStore.distance(lat, lng, c.lat, c.lng);
                if (c.interestId == interestId && d <= NEARBY_RADIUS_M) {
                    near.add(new Object[]{c, d});
                }
            }
            near.sort(Comparator.comparingDouble(o -> (Double) o[1]));
            List<Object> list = new ArrayList<>();
            for (Object[] o : page(near, request)) {
                ClubStore.Club c = (ClubStore.Club) o[0];
                list.add(Json.obj("club", clubJson(c, role), "longitude", c.lng, "latitude", c.lat,
                        "city", StandInLocation.parts()[2], "distance", o[1], "last_update_time", c.createDate));
            }
            Map<String, Object> answer = Json.ok();
            answer.put("locations", list);
            return StubResponse.json(answer);
        }
    }

    static StubResponse profile(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            Store.Role role = actor(request);
            ClubStore.Club c = club(request);
            List<ClubStore.Member> members = c.members();
            members.sort(Comparator.comparingInt((ClubStore.Member m) -> m.clubRole).thenComparingLong(m -> m.addTime));
            List<Object> shown = new ArrayList<>();
            List<Object> ids = new ArrayList<>();
            for (ClubStore.Member m : members) {
                if (shown.size() < PROFILE_MEMBERS) {
                    shown.add(memberJson(m));
                }
            }
            for (ClubStore.Member m : c.members()) {
                ids.add(m.rid);
            }
            Map<String, Object> answer = Json.ok();
            answer.put("club", clubJson(c, role));
            answer.put("members", shown);
            answer.put("member_ids", ids);
            List<Object> feeds = new ArrayList<>();
            for (FeedStore.Feed f : posts(c)) {
                if (feeds.size() < PROFILE_FEEDS) {
                    feeds.add(FeedEndpoints.feedJson(f, role));
                }
            }
            answer.put("feeds", feeds);
            return StubResponse.json(answer);
        }
    }

    static StubResponse typeGet(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            actor(request);
            ClubStore.Club c = club(request);
            Map<String, Object> answer = Json.ok();
            answer.put("data", c.intoType);
            return StubResponse.json(answer);
        }
    }

    static StubResponse noticeGet(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            actor(request);
            ClubStore.Club c = club(request);
            Map<String, Object> answer = Json.ok();
            answer.put("announcement", c.announcement);
            answer.put("notice_img", c.noticeImg);
            answer.put("notice_time", c.noticeTime);
            return StubResponse.json(answer);
        }
    }

    // ---- editing a circle (creator and managers)

    static StubResponse updateName(StubRequest request) {
        return edit(request, (c, role) -> {
            c.name = checkName(request.param("clubName", ""), c.interestId, c);
            for (ClubStore.Member m : c.members()) {
                FriendsStore.get().sendSystemMessage(m.rid, 30010, "updateClub",
                        Json.obj("cid", c.id, "clubName", c.name, "headImg", c.imgPath));
            }
        });
    }

    static StubResponse updateDesc(StubRequest request) {
        return edit(request, (c, role) -> {
            Boolean clean = request.boolParam("isCleanClubDesc");
            String desc = request.param("clubDesc", "");
            c.desc = Boolean.TRUE.equals(clean) || desc.trim().isEmpty() ? null : desc;
        });
    }

    static StubResponse updateImg(StubRequest request) {
        return edit(request, (c, role) -> {
            String img = request.param("imgPath", "");
            if (img.isEmpty()) {
                throw new Fail(Json.invalid("club_img_empty", "Please set the circle's picture"));
            }
            c.imgPath = img;
            for (ClubStore.Member m : c.members()) {
                FriendsStore.get().sendSystemMessage(m.rid, 30010, "updateClub",
                        Json.obj("cid", c.id, "clubName", c.name, "headImg", c.imgPath));
            }
        });
    }

    static StubResponse updateType(StubRequest request) {
        return edit(request, (c, role) -> {
            Integer type = request.intParam("intoType");
            if (type == null || type < ClubStore.JOIN_FREE || type > ClubStore.JOIN_CLOSED) {
                throw new Fail(Json.invalid("into_type_invalid", "Unknown join setting"));
            }
            c.intoType = type;
        });
    }

    static StubResponse updateLocation(StubRequest request) {
        return edit(request, (c, role) -> {
            Double lat = doubleParam(request, "lat");
            Double lng = doubleParam(request, "lng");
            if (lat == null || lng == null) {
                throw new Fail(Json.invalid("club_location_empty", "Please choose the circle's place"));
            }
            c.lat = lat;
            c.lng = lng;
            c.loc = placeName(request.param("loc", ""));
        });
    }

    static StubResponse updateAnnouncement(StubRequest request) {
        return edit(request, (c, role) -> {
            String text = request.param("announcement", "");
            c.announcement = Boolean.TRUE.equals(request.boolParam("isCleanCement")) || text.trim().isEmpty() ? null : text;
            String img = request.param("noticeImg", "");
            if (Boolean.TRUE.equals(request.boolParam("isCleanNoticeImg"))) {
                c.noticeImg = null;
            } else if (!img.isEmpty()) {
                c.noticeImg = img;
            }
            c.noticeTime = FriendsStore.get().now();
            for (ClubStore.Member m : c.members()) {
                FriendsStore.get().sendSystemMessage(m.rid, 30021, "updateClub", Json.obj(
                        "cid", c.id, "iid", c.interestId, "noticeTime", c.noticeTime,
                        "notice", c.announcement == null ? "" : c.announcement,
                        "noticeImg", c.noticeImg == null ? "" : c.noticeImg));
            }
        });
    }

    private interface Edit {
        void apply(ClubStore.Club c, Store.Role role);
    }

    private static StubResponse edit(StubRequest request, Edit edit) {
        Store store = Store.get();
        synchronized (store) {
            Store.Role role = actor(request);
            ClubStore.Club c = club(request);
            requireManager(c, role);
            edit.apply(c, role);
            Map<String, Object> answer = Json.ok();
            answer.put("club", clubJson(c, role));
            return StubResponse.json(answer);
        }
    }

    // ---- members

    static StubResponse members(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            actor(request);
            ClubStore.Club c = club(request);
            Integer clubRole = request.intParam("clubRole");
            String nickname = normalize(request.param("roleNickname", ""));
            Long after = request.longParam("queryTimestamp");
            Integer number = request.intParam("number");
            int n = number == null || number <= 0 ? 20 : Math.min(number, 1000);
            List<Object> list = new ArrayList<>();
            for (ClubStore.Member m : c.members()) {
                if (list.size() >= n) {
                    break;
                }
                Store.Role r = store.role(m.rid);
                if (r == null || (after != null && m.addTime <= after)
                        || (clubRole != null && m.clubRole != clubRole)
                        || (!nickname.isEmpty() && !normalize(r.nickname).contains(nickname))) {
                    continue;
                }
                list.add(memberJson(m));
            }
            Map<String, Object> answer = Json.ok();
            answer.put("members", list);
            return StubResponse.json(answer);
        }
    }

    static StubResponse apply(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            Store.Role role = actor(request);
            ClubStore.Club c = club(request);
            if (c.member(role.id) != null) {
                throw new Fail(Json.invalid("already_member", "You are a member of this circle already"));
            }
            if (role.interestId != c.interestId) {
                throw new Fail(Json.invalid("not_in_interest", "This circle belongs to another interest"));
            }
            if (c.intoType == ClubStore.JOIN_CLOSED) {
                throw new Fail(Json.invalid("club_closed", "This circle does not let anyone join"));
            }
            if (c.intoType == ClubStore.JOIN_FREE) {
                join(c, role);
            } else {
                String code = verifyCode();
                c.applications.put(role.id, code);
                for (ClubStore.Member m : c.members()) {
                    if (m.clubRole == ClubStore.CREATOR || m.clubRole == ClubStore.MANAGER) {
                        Map<String, Object> arg = FriendsEndpoints.senderJson(role);
                        arg.put("verifyCode", code);
                        arg.put("cid", c.id);
                        arg.put("clubName", c.name);
                        arg.put("toRid", m.rid);
                        FriendsStore.get().sendSystemMessage(m.rid, 30002, "applyJoinClub", arg);
                    }
                }
            }
            return StubResponse.json(Json.ok());
        }
    }

    static StubResponse accept(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            Store.Role role = actor(request);
            ClubStore.Club c = club(request);
            requireManager(c, role);
            Store.Role applicant = roleParam(request, "rid");
            String code = c.applications.get(applicant.id);
            if (c.member(applicant.id) != null) {
                throw new Fail(Json.invalid("already_member", applicant.nickname + " is a member already"));
            }
            if (code == null || !code.equals(request.param("verifyCode", ""))) {
                throw new Fail(Json.invalid("apply_not_exist", "This application is no longer open"));
            }
            join(c, applicant);
            return StubResponse.json(Json.ok());
        }
    }

    static StubResponse invite(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            Store.Role role = actor(request);
            ClubStore.Club c = club(request);
            requireManager(c, role);
            int sent = 0;
            for (Long rid : request.longListParam("toRidString")) {
                Store.Role to = store.role(rid);
                if (to == null || to.interestId != c.interestId || c.member(rid) != null) {
                    continue;
                }
                String code = verifyCode();
                c.invites.put(rid, new ClubStore.Invite(role.id, code));
                Map<String, Object> arg = FriendsEndpoints.senderJson(role);
                arg.put("verifyCode", code);
                arg.put("cid", c.id);
                arg.put("toRid", rid);
                arg.put("message", role.nickname + " invites you to the circle " + c.name);
                FriendsStore.get().sendSystemMessage(rid, 30009, "inviteClub", arg);
                sent++;
            }
            if (sent == 0) {
                throw new Fail(Json.invalid("invite_none", "Nobody to invite: they are members already"));
            }
            return StubResponse.json(Json.ok());
        }
    }

    static StubResponse agreeInvite(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            Store.Role role = actor(request);
            ClubStore.Club c = club(request);
            ClubStore.Invite invite = c.invites.get(role.id);
            if (c.member(role.id) == null
                    && (invite == null || !invite.verifyCode.equals(request.param("verifyCode", "")))) {
                throw new Fail(Json.invalid("invite_not_exist", "This invitation is no longer open"));
            }
            join(c, role);
            Map<String, Object> answer = Json.ok();
            answer.put("clubBO", clubJson(c, role));
            return StubResponse.json(answer);
        }
    }

    static StubResponse leave(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            Store.Role role = actor(request);
            ClubStore.Club c = club(request);
            int clubRole = c.clubRole(role.id);
            if (clubRole == ClubStore.OUTSIDER) {
                throw new Fail(Json.invalid("not_member", "You are no member of this circle"));
            }
            if (clubRole == ClubStore.CREATOR) {
                throw new Fail(Json.invalid("creator_cannot_leave", "The creator can't leave the circle"));
            }
            ClubStore.get().removeMember(c, role.id);
            return StubResponse.json(Json.ok());
        }
    }

    static StubResponse remove(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            Store.Role role = actor(request);
            ClubStore.Club c = club(request);
            Store.Role target = roleParam(request, "removeRid");
            requireOutranks(c, role, target);
            ClubStore.get().removeMember(c, target.id);
            FriendsStore.get().sendSystemMessage(target.id, 30005, "kickClubMember", Json.obj(
                    "rid", target.id, "cid", c.id, "iid", c.interestId, "nickname", target.nickname,
                    "clubName", c.name));
            return StubResponse.json(Json.ok());
        }
    }

    static StubResponse updateMember(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            Store.Role role = actor(request);
            ClubStore.Club c = club(request);
            if (c.clubRole(role.id) != ClubStore.CREATOR) {
                throw new Fail(Json.invalid("no_permission", "Only the creator sets the managers"));
            }
            Store.Role target = roleParam(request, "modifyRid");
            ClubStore.Member m = c.member(target.id);
            if (m == null) {
                throw new Fail(Json.invalid("not_member", target.nickname + " is no member of this circle"));
            }
            if (m.clubRole == ClubStore.CREATOR) {
                throw new Fail(Json.invalid("no_permission", "The creator stays the creator"));
            }
            Integer clubRole = request.intParam("clubRole");
            if (clubRole == null || (clubRole != ClubStore.MANAGER && clubRole != ClubStore.MEMBER)) {
                throw new Fail(Json.invalid("club_role_invalid", "A member can become a manager or a member only"));
            }
            if (m.clubRole != clubRole) {
                m.clubRole = clubRole;
                for (ClubStore.Member other : c.members()) {
                    FriendsStore.get().sendSystemMessage(other.rid, 30022, "assignMaster", Json.obj(
                            "cid", c.id, "rid", target.id, "iid", c.interestId, "nickname", target.nickname,
                            "action", clubRole == ClubStore.MANAGER ? "set" : "unset"));
                }
            }
            return StubResponse.json(Json.ok());
        }
    }

    // ---- silence

    static StubResponse silenceAdd(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            Store.Role role = actor(request);
            ClubStore.Club c = club(request);
            requireManager(c, role);
            Long rid = request.longParam("modifyRid");
            long now = FriendsStore.get().now();
            if (rid == null || rid == 0) {
                ClubStore.get().silence(c, 0, now, 0);
                tellMembers(c, 30023, "allShutup", Json.obj("cid", c.id, "iid", c.interestId, "action", "open",
                        "managers", managerUids(c)));
            } else {
                Store.Role target = roleParam(request, "modifyRid");
                requireOutranks(c, role, target);
                Long wait = request.longParam("waitTime");
                if (wait == null || wait < SILENCE_MIN_MS || wait > SILENCE_MAX_MS) {
                    throw new Fail(Json.invalid("wait_time_invalid", "A silence lasts from a minute to 31 days"));
                }
                ClubStore.get().silence(c, target.id, now, wait);
                tellMembers(c, 30024, "oneShutup", Json.obj("cid", c.id, "iid", c.interestId, "toRid", target.id,
                        "toNickname", target.nickname, "action", "open", "open-time", now, "wait-time", wait));
            }
            return StubResponse.json(Json.ok());
        }
    }

    static StubResponse silenceDelete(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            Store.Role role = actor(request);
            ClubStore.Club c = club(request);
            requireManager(c, role);
            Long rid = request.longParam("modifyRid");
            if (rid == null || rid == 0) {
                c.silences.remove(0L);
                tellMembers(c, 30023, "allShutup", Json.obj("cid", c.id, "iid", c.interestId, "action", "close",
                        "managers", managerUids(c)));
            } else {
                Store.Role target = roleParam(request, "modifyRid");
                if (c.member(target.id) != null) {
                    requireOutranks(c, role, target);
                }
                if (c.silences.remove(target.id) != null) {
                    tellMembers(c, 30024, "oneShutup", Json.obj("cid", c.id, "iid", c.interestId, "toRid", target.id,
                            "toNickname", target.nickname, "action", "close"));
                }
            }
            return StubResponse.json(Json.ok());
        }
    }

    static StubResponse silenceGet(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            Store.Role role = actor(request);
            ClubStore.Club c = club(request);
            int clubRole = c.clubRole(role.id);
            if (clubRole == ClubStore.OUTSIDER) {
                throw new Fail(Json.invalid("not_member", "You are no member of this circle"));
            }
            long now = System.currentTimeMillis();
            Long only = request.longParam("modifyRid");
            List<Object> list = new ArrayList<>();
            for (ClubStore.Silence s : ClubStore.get().silences(c, now)) {
                if (only != null && only != 0 && s.rid != only) {
                    continue;
                }
                Store.Role r = s.rid == 0 ? null : store.role(s.rid);
                list.add(Json.obj("rid", s.rid, "wait_time", s.waitTime,
                        "validity_time", s.waitTime == 0 ? null : s.end(),
                        "remain_time", s.waitTime == 0 ? 0L : Math.max(0, s.end() - now),
                        "open_time", s.start,
                        "role", r == null ? null : AccountEndpoints.roleJson(r),
                        "club_role", s.rid == 0 ? null : c.clubRole(s.rid)));
            }
            Map<String, Object> answer = Json.ok();
            answer.put("club_role", clubRole);
            answer.put("list", list);
            return StubResponse.json(answer);
        }
    }

    // ---- a role's circles

    static StubResponse rolesClubs(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            Store.Role viewer = actor(request);
            Long rid = request.longParam("rid");
            Store.Role owner = rid == null || rid == 0 ? viewer : store.role(rid);
            if (owner == null) {
                throw new Fail(Json.notFound("role_not_exist", "This user does not exist"));
            }
            Long before = request.longParam("queryTimestamp");
            Integer number = request.intParam("number");
            int n = number == null || number <= 0 ? 20 : number;
            List<Object> list = new ArrayList<>();
            for (ClubStore.Club c : ClubStore.get().clubsOf(owner.id)) {
                ClubStore.Member m = c.member(owner.id);
                if (list.size() >= n) {
                    break;
                }
                if (before != null && before != 0 && m.addTime >= before) {
                    continue;
                }
                list.add(Json.obj("club", clubJson(c, viewer), "add_time", m.addTime, "club_role", m.clubRole));
            }
            Map<String, Object> answer = Json.ok();
            answer.put("rolesClubs", list);
            answer.put("create_club_message", "");
            return StubResponse.json(answer);
        }
    }

    static StubResponse createVerify(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            if (request.account().guest) {
                throw new Fail(Json.needLogin());
            }
            Store.Role role = actor(request);
            Map<String, Object> answer = Json.ok();
            answer.put("flag", true);
            answer.put("role", AccountEndpoints.roleJson(role));
            return StubResponse.json(answer);
        }
    }

    @Override
    public void addToProfile(Map<String, Object> profile, Store.Role role, Store.Account viewer) {
        List<ClubStore.Club> clubs = ClubStore.get().clubsOf(role.id);
        Store.Role viewerRole = viewer == null ? null : Store.get().role(viewer.uid, role.interestId);
        List<Object> list = new ArrayList<>();
        for (ClubStore.Club c : clubs) {
            ClubStore.Member m = c.member(role.id);
            list.add(Json.obj("club", clubJson(c, viewerRole), "add_time", m.addTime, "club_role", m.clubRole));
        }
        profile.put("clubs", list);
        @SuppressWarnings("unchecked")
        Map<String, Object> dynamic = (Map<String, Object>) profile.get("dynamic");
        if (dynamic != null) {
            dynamic.put("role_club_Num", clubs.size());
        }
    }

    @Override
    public Collection<Long> membersOf(String cid) {
        if (!cid.startsWith("CHANNEL_CLUB_")) {
            return null;
        }
        synchronized (Store.get()) {
            ClubStore.Club c;
            try {
                c = ClubStore.get().club(Long.parseLong(cid.substring("CHANNEL_CLUB_".length())));
            } catch (NumberFormatException e) {
                return null;
            }
            if (c == null) {
                return null;
            }
            List<Long> uids = new ArrayList<>();
            for (ClubStore.Member m : c.members()) {
                Store.Role r = Store.get().role(m.rid);
                if (r != null && !uids.contains(r.uid)) {
                    uids.add(r.uid);
                }
            }
            return uids;
        }
    }

    // ---- rules and JSON

    /** The club role of the caller must be creator or manager. */
    static void requireManager(ClubStore.Club c, Store.Role role) {
        int r = c.clubRole(role.id);
        if (r != ClubStore.CREATOR && r != ClubStore.MANAGER) {
            throw new Fail(Json.invalid("no_permission", "Only the circle's creator and managers may do this"));
        }
    }

    /**
     * Whether a member of club role actor may manage (remove, silence) one of club role target:
     * the creator manages managers and members, a manager members only, nobody themselves.
     */
    public static boolean outranks(int actor, int target) {
        return (actor == ClubStore.CREATOR || actor == ClubStore.MANAGER)
                && target != ClubStore.OUTSIDER && actor < target;
    }

    static void requireOutranks(ClubStore.Club c, Store.Role actor, Store.Role target) {
        int t = c.clubRole(target.id);
        if (t == ClubStore.OUTSIDER) {
            throw new Fail(Json.invalid("not_member", target.nickname + " is no member of this circle"));
        }
        if (actor.id == target.id || !outranks(c.clubRole(actor.id), t)) {
            throw new Fail(Json.invalid("no_permission", "You may not do this to " + target.nickname));
        }
    }

    private static void join(ClubStore.Club c, Store.Role role) {
        ClubStore.get().addMember(c, role.id);
        for (ClubStore.Member m : c.members()) {
            FriendsStore.get().sendSystemMessage(m.rid, 30004, "acceptJoinClub", Json.obj(
                    "cid", c.id, "clubName", c.name, "headImg", c.imgPath, "memberNum", c.members.size(),
                    "clubLoc", c.loc, "iid", c.interestId, "rid", role.id, "imgPath", role.imgPath,
                    "nickname", role.nickname));
        }
    }

    private static void tellMembers(ClubStore.Club c, int syscode, String name, Map<String, Object> arg) {
        for (ClubStore.Member m : c.members()) {
            FriendsStore.get().sendSystemMessage(m.rid, syscode, name, arg);
        }
    }

    /** The uids of the creator and managers, comma-separated (as 30023 names them). */
    private static String managerUids(ClubStore.Club c) {
        StringBuilder sb = new StringBuilder();
        for (ClubStore.Member m : c.members()) {
            Store.Role r = Store.get().role(m.rid);
            if (r != null && (m.clubRole == ClubStore.CREATOR || m.clubRole == ClubStore.MANAGER)) {
                sb.append(sb.length() == 0 ? "" : ",").append(r.uid);
            }
        }
        return sb.toString();
    }

    private static String checkName(String raw, long interestId, ClubStore.Club self) {
        String name = raw.trim();
        if (name.isEmpty()) {
            throw new Fail(Json.invalid("club_name_empty", "Please enter the circle's name"));
        }
        if (name.codePointCount(0, name.length()) > NAME_MAX) {
            throw new Fail(Json.invalid("club_name_too_long", "A circle's name has at most 10 characters"));
        }
        for (ClubStore.Club c : ClubStore.get().clubs()) {
            if (c != self && c.interestId == interestId && c.name.equalsIgnoreCase(name)) {
                throw new Fail(Json.invalid("club_name_not_unique", "The name " + name + " is taken"));
            }
        }
        return name;
    }

    /** Lower case without white space: what a name search compares. */
    static String normalize(String s) {
        return s == null ? "" : s.replaceAll("\\s+", "").toLowerCase(Locale.ROOT);
    }

    /** The place name the server gives a position: the geocoding of the Baidu stand-in, unless the app sent one. */
    private static String placeName(String given) {
        if (!given.trim().isEmpty()) {
            return given.trim();
        }
        String[] p = StandInLocation.parts();
        return p[2] + " " + p[3];
    }

    static ClubStore.Club club(StubRequest request) {
        Long cid = request.longParam("cid");
        ClubStore.Club c = cid == null ? null : ClubStore.get().club(cid);
        if (c == null) {
            throw new Fail(Json.notFound("club_not_exist", "This circle does not exist"));
        }
        return c;
    }

    /** The caller's role; a caller without one gets the login page. */
    static Store.Role actor(StubRequest request) {
        Store.Role role = request.role();
        if (role == null) {
            throw new Fail(Json.needLogin());
        }
        return role;
    }

    static Store.Role roleParam(StubRequest request, String name) {
        Long rid = request.longParam(name);
        Store.Role r = rid == null ? null : Store.get().role(rid);
        if (r == null) {
            throw new Fail(Json.notFound("role_not_exist", "This user does not exist"));
        }
        return r;
    }

    static Double doubleParam(StubRequest request, String name) {
        String v = request.param(name, "").trim();
        try {
            return v.isEmpty() ? null : Double.valueOf(v);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The page pageNo (from 0) of pageSize items (20 when not given). */
    static <T> List<T> page(List<T> all, StubRequest request) {
        Integer no = request.intParam("pageNo");
        Integer size = request.intParam("pageSize");
        int s = size == null || size <= 0 ? 20 : size;
        int from = Math.max(0, no == null ? 0 : no) * s;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + s)));
    }

    private static String emptyToNull(String s) {
        return s == null || s.trim().isEmpty() ? null : s;
    }

    private static String verifyCode() {
        return String.format("%06d", (int) (Math.random() * 1_000_000));
    }

    /** The posts that belong to the circle (FeedStore), newest first. */
    static List<FeedStore.Feed> posts(ClubStore.Club c) {
        List<FeedStore.Feed> out = new ArrayList<>();
        for (FeedStore.Feed f : FeedStore.get().feeds()) {
            if (f.belongId == c.id) {
                out.add(f);
            }
        }
        return out;
    }

    static Map<String, Object> clubJson(ClubStore.Club c, Store.Role viewer) {
        List<FeedStore.Feed> posts = posts(c);
        int pictures = 0;
        int videos = 0;
        for (FeedStore.Feed f : posts) {
            Object images = f.content.get("images");
            pictures += images instanceof List ? ((List<?>) images).size() : 0;
            videos += f.type == 3 ? 1 : 0;
        }
        return Json.obj(
                "id", c.id,
                "club_name", c.name,
                "img_path", c.imgPath,
                "club_desc", c.desc,
                "announcement", c.announcement,
                "notice_img", c.noticeImg,
                "notice_time", c.noticeTime,
                "club_code", "C" + c.id,
                "create_date", c.createDate,
                "loc", c.loc,
                "member_num", c.members.size(),
                "feed_num", posts.size(),
                "pictures_num", pictures,
                "videos_num", videos,
                "status", c.status,
                "type", c.type,
                "into_type", c.intoType,
                "use_role_club_role", viewer == null ? ClubStore.OUTSIDER : c.clubRole(viewer.id));
    }

    static Map<String, Object> memberJson(ClubStore.Member m) {
        Store.Role r = Store.get().role(m.rid);
        return Json.obj("add_time", m.addTime, "club_role", m.clubRole, "role", r == null ? null : AccountEndpoints.roleJson(r));
    }
}
