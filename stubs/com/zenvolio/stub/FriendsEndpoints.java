package com.zenvolio.stub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in for the app's API servers (see ApiServer): friends, follows, phone contacts,
 * people nearby, the radar, scanned role cards and a role's interest tags, answered from
 * FriendsStore (all on api.service.example). The caller acts as its role of the request
 * (StubRequest.role()); friends and follows are between roles of one interest. A role in an answer
 * is the app's UserRole (AccountEndpoints.roleJson) with the caller's relation to it: "is_follow"
 * (the caller follows it), "is_follower" (it follows the caller), "is_friend".
 * <ul>
 * <li>GET /v1/friends/all?rid= : {"friends":[{"role","add_time","source"}]}, the role's friends.</li>
 * <li>GET /v1/friends/apply?applyId=&amp;worldRid=&amp;message= : asks the role applyId to be
 *   friends, as the caller's role worldRid when given (else its role of the request); it gets
 *   30001 with a verify code. When applyId had asked the caller already, they are friends at once
 *   (30003 to applyId). {"isFriend","roleFriend"}.</li>
 * <li>POST /v1/friends/accept (friendsId, verifyCode): takes the application of friendsId;
 *   friendsId is told (30003). {"isFriend":true,"roleFriend"}.</li>
 * <li>POST /v1/friends/destroy (friendsId): no longer friends; the other is told (30012).</li>
 * <li>POST /v1/friendships/create (rid), /destroy (rid), /batch_create (rids): follow and
 *   unfollow; two roles that follow each other become friends ({"isFriend"}).</li>
 * <li>GET /v1/friendships/followers/list?rid=&amp;number=&amp;queryTimestamp= and
 *   /v1/friendships/follow/list?rid=&amp;nickname=&amp;number=&amp;queryTimestamp= :
 *   {"followers"|"follows":[{"role","add_time","is_bilateral_follow"}]}, latest first, the number
 *   that came before queryTimestamp (0 from the latest); follow/list only the nicknames that hold
 *   nickname.</li>
 * <li>GET /v1/roles_nickname/search?nickname=&amp;interestId=&amp;pageNo=&amp;pageSize= :
 *   {"roles":[role]}, the other roles of the interest whose nickname holds the words (case and
 *   spaces ignored); an empty nickname: subCode "nickname_empty".</li>
 * <li>POST /v1/roles/recommend/list (interestId): {"roles":[role]}, up to 9 roles of the interest
 *   the caller does not follow.</li>
 * <li>POST /v1/roles/mobile_invite (mobiles, invitePower): remembers the numbers invited by text
 *   message (11 digits beginning with 1).</li>
 * <li>POST /v1/users/contacts/upload (imei, mobiles, contactsNames) and /v1/users/contacts/list
 *   (imei): {"contacts":[{"mobile","contacts_name","uid","rid","nickname","head_img","isFriend",
 *   "is_follower","imei","login_mobile"}]}, the uploaded numbers that belong to an account with a
 *   role in the caller's interest.</li>
 * <li>POST https /v1/lbs/nearby_users/create (lat, lng), GET /v1/lbs/nearby_users/list?lng=&amp;lat=&amp;sex=&amp;pageNo=&amp;pageSize=,
 *   POST /v1/lbs/nearby_users/destroy: the caller's position, the other roles of the interest
 *   whose last position is within 50 km (sex 1 or 2 only those), nearest first,
 *   {"locations":[{"roles","longitude","latitude","city","distance" (m),"last_update_time"}],"has_next"},
 *   and forgetting the caller's position.</li>
 * <li>GET https /v1/lbs/radar_users/list?lng=&amp;lat= : the caller's radar position; the other roles of
 *   the interest whose radar reported within the last 30 s within 1 km, {"locations":[...]}.</li>
 * <li>POST /v1/users/role/scan/id (rid): {"roleScanInfo":{...,"friend_type","operateType"}} for a
 *   scanned role card: friend_type 1 not friends, 2 friends, 3 friends through another role of the
 *   caller, 4 the caller has no role in that interest, 5 not friends and another role of the caller.</li>
 * <li>POST /v1/interest/interest/get/tags (iid, moduleType): {"ret":[tags]}, the tags a role of
 *   the interest can pick (of the interest's article module of that type when given);
 *   /v1/interest/interest/get/tags/with/role (iid, rid): {"ret":[all],"ret1":[the role's]};
 *   /v1/users/role/addtag (iid, rid, tags): the caller's role's tags (at most 10, each of at most
 *   10 characters).</li>
 * </ul>
 * A role's profile (/v1/roles/profile) gets the relation and the counts of follows, fans and friends.
 */
public final class FriendsEndpoints implements Endpoints, AccountEndpoints.ProfilePart {

    private static final String SERVICE = "api.service.example";
    static final double NEARBY_RADIUS_M = 50_000;
    static final double RADAR_RADIUS_M = 1_000;
    static final long RADAR_WINDOW_MS = 30_000;
    static final int TAGS_MAX = 10;
    static final int TAG_LENGTH_MAX = 10;

    @Override
    public void register(Routes routes) {
        routes.get(SERVICE, "/v1/friends/all", FriendsEndpoints::friendsAll);
        routes.get(SERVICE, "/v1/friends/apply", FriendsEndpoints::apply);
        routes.post(SERVICE, "/v1/friends/accept", FriendsEndpoints::accept);
        routes.post(SERVICE, "/v1/friends/destroy", FriendsEndpoints::unfriend);
        routes.post(SERVICE, "/v1/friendships/create", FriendsEndpoints::follow);
        routes.post(SERVICE, "/v1/friendships/destroy", FriendsEndpoints::unfollow);
        routes.post(SERVICE, "/v1/friendships/batch_create", FriendsEndpoints::followMany);
        routes.get(SERVICE, "/v1/friendships/followers/list", r -> followList(r, true));
        routes.get(SERVICE, "/v1/friendships/follow/list", r -> followList(r, false));
        routes.get(SERVICE, "/v1/roles_nickname/search", FriendsEndpoints::nicknameSearch);
        routes.post(SERVICE, "/v1/roles/recommend/list", FriendsEndpoints::recommend);
        routes.post(SERVICE, "/v1/roles/mobile_invite", FriendsEndpoints::mobileInvite);
        routes.post(SERVICE, "/v1/users/contacts/upload", FriendsEndpoints::contactsUpload);
        routes.post(SERVICE, "/v1/users/contacts/list", FriendsEndpoints::contactsList);
        routes.post(SERVICE, "/v1/lbs/nearby_users/create", FriendsEndpoints::nearbyCreate);
        routes.get(SERVICE, "/v1/lbs/nearby_users/list", FriendsEndpoints::nearbyList);
        routes.post(SERVICE, "/v1/lbs/nearby_users/destroy", FriendsEndpoints::nearbyDestroy);
        routes.get(SERVICE, "/v1/lbs/radar_users/list", FriendsEndpoints::radar);
        routes.post(SERVICE, "/v1/users/role/scan/id", FriendsEndpoints::scan);
        routes.post(SERVICE, "/v1/interest/interest/get/tags", FriendsEndpoints::tags);
        routes.post(SERVICE, "/v1/interest/interest/get/tags/with/role", FriendsEndpoints::tagsWithRole);
        routes.post(SERVICE, "/v1/users/role/addtag", FriendsEndpoints::addTags);
    }

    // ---- friends

    static StubResponse friendsAll(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            Store.Role me = ClubEndpoints.actor(request);
            Long rid = request.longParam("rid");
            Store.Role owner = rid == null || rid == 0 ? me : store.role(rid);
            if (owner == null || owner.uid != me.uid) {
                throw new Fail(Json.invalid("no_permission", "No permission"));
            }
            FriendsStore fs = FriendsStore.get();
            List<Object> list = new ArrayList<>();
            for (FriendsStore.Friend f : fs.friendsOf(owner.id)) {
                Store.Role r = store.role(f.rid);
                if (r != null) {
                    list.add(Json.obj("role", roleJson(r, owner), "add_time", f.addTime, "source", f.source));
                }
            }
            Map<String, Object> answer = Json.ok();
            answer.put("friends", list);
            return StubResponse.json(answer);
        }
    }

    static StubResponse apply(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            Store.Account account = request.account();
            Store.Role me = ClubEndpoints.actor(request);
            Long world = request.longParam("worldRid");
            if (world != null && world != 0) {
                Store.Role r = store.role(world);
                if (r == null || r.uid != account.uid) {
                    throw new Fail(Json.invalid("no_permission", "No permission"));
                }
                me = r;
            }
            Store.Role to = ClubEndpoints.roleParam(request, "applyId");
            if (to.uid == me.uid) {
                throw new Fail(Json.invalid("apply_self", "You can't add yourself"));
            }
            if (to.interestId != me.interestId) {
                throw new Fail(Json.invalid("not_in_interest", "Join " + interestName(to) + " first to add " + to.nickname));
            }
            FriendsStore fs = FriendsStore.get();
            Map<String, Object> answer = Json.ok();
            if (fs.areFriends(me.id, to.id) || fs.application(to.id, me.id) != null) {
                if (!fs.areFriends(me.id, to.id)) {
                    fs.makeFriends(me.id, to.id, 1);
                    tellAccepted(me, to);
                }
                answer.put("isFriend", true);
                answer.put("roleFriend", Json.obj("role", roleJson(to, me), "add_time", fs.friendship(me.id, to.id).addTime,
                        "source", fs.friendship(me.id, to.id).source));
                return StubResponse.json(answer);
            }
            String code = String.format("%06d", (int) (Math.random() * 1_000_000));
            String message = request.param("message", "");
            fs.apply(me.id, to.id, code, message);
            Map<String, Object> arg = senderJson(me);
            arg.put("verifyCode", code);
            arg.put("message", message);
            arg.put("toRid", to.id);
            fs.sendSystemMessage(to.id, 30001, "applyFriend", arg);
            answer.put("isFriend", false);
            return StubResponse.json(answer);
        }
    }

    static StubResponse accept(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            Store.Role me = ClubEndpoints.actor(request);
            Store.Role from = ClubEndpoints.roleParam(request, "friendsId");
            FriendsStore fs = FriendsStore.get();
            Store.Role mine = store.role(me.uid, from.interestId);
            if (mine == null) {
                throw new Fail(Json.invalid("apply_not_exist", "This request is no longer open"));
            }
            if (!fs.areFriends(mine.id, from.id)) {
                FriendsStore.Application a = fs.application(from.id, mine.id);
                if (a == null || !a.verifyCode.equals(request.param("verifyCode", ""))) {
                    throw new Fail(Json.invalid("apply_not_exist", "This request is no longer open"));
                }
                fs.makeFriends(mine.id, from.id, 1);
                tellAccepted(mine, from);
            }
            FriendsStore.Friend f = fs.friendship(mine.id, from.id);
            Map<String, Object> answer = Json.ok();
            answer.put("isFriend", true);
            answer.put("roleFriend", Json.obj("role", roleJson(from, mine), "add_time", f.addTime, "source", f.source));
            return StubResponse.json(answer);
        }
    }

    /** Tells the applicant that `accepter` took the request (30003, the accepter's data). */
    private static void tellAccepted(Store.Role accepter, Store.Role applicant) {
        Map<String, Object> arg = senderJson(accepter);
        arg.put("isSucceed", 1);
        arg.put("iid", accepter.interestId);
        arg.put("toRid", applicant.id);
        FriendsStore.get().sendSystemMessage(applicant.id, 30003, "acceptFriendApply", arg);
    }

    static StubResponse unfriend(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            Store.Role me = ClubEndpoints.actor(request);
            Store.Role other = ClubEndpoints.roleParam(request, "friendsId");
            Store.Role mine = store.role(me.uid, other.interestId);
            FriendsStore fs = FriendsStore.get();
            if (mine == null || !fs.areFriends(mine.id, other.id)) {
                throw new Fail(Json.invalid("not_friend", other.nickname + " is not your friend"));
            }
            fs.unfriend(mine.id, other.id);
            fs.sendSystemMessage(other.id, 30012, "refreshFriendList", Json.obj("rid", other.id));
            return StubResponse.json(Json.ok());
        }
    }

    // ---- follows

    static StubResponse follow(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            Store.Role me = ClubEndpoints.actor(request);
            Store.Role to = ClubEndpoints.roleParam(request, "rid");
            Map<String, Object> answer = Json.ok();
            answer.put("isFriend", follow(me, to));
            return StubResponse.json(answer);
        }
    }

    static StubResponse followMany(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            Store.Role me = ClubEndpoints.actor(request);
            boolean friend = false;
            for (Long rid : request.longListParam("rids")) {
                Store.Role to = store.role(rid);
                if (to != null && to.id != me.id && to.interestId == me.interestId) {
                    friend |= follow(me, to);
                }
            }
            Map<String, Object> answer = Json.ok();
            answer.put("isFriend", friend);
            return StubResponse.json(answer);
        }
    }

    /** me follows to; whether they are friends now (they follow each other). */
    private static boolean follow(Store.Role me, Store.Role to) {
        if (to.uid == me.uid) {
            throw new Fail(Json.invalid("follow_self", "You can't follow yourself"));
        }
        if (to.interestId != me.interestId) {
            throw new Fail(Json.invalid("not_in_interest", "Join " + interestName(to) + " first to follow " + to.nickname));
        }
        FriendsStore fs = FriendsStore.get();
        fs.follow(me.id, to.id);
        if (fs.follows(to.id, me.id) && !fs.areFriends(me.id, to.id)) {
            fs.makeFriends(me.id, to.id, 2);
            tellAccepted(me, to);
            tellAccepted(to, me);
        }
        return fs.areFriends(me.id, to.id);
    }

    static StubResponse unfollow(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            Store.Role me = ClubEndpoints.actor(request);
            Store.Role to = ClubEndpoints.roleParam(request, "rid");
            FriendsStore.get().unfollow(me.id, to.id);
            return StubResponse.json(Json.ok());
        }
    }

    static StubResponse followList(StubRequest request, boolean followers) {
        Store store = Store.get();
        synchronized (store) {
            Store.Role me = ClubEndpoints.actor(request);
            Long rid = request.longParam("rid");
            Store.Role owner = rid == null || rid <= 0 ? me : store.role(rid);
            if (owner == null) {
                throw new Fail(Json.notFound("role_not_exist", "This user does not exist"));
            }
            FriendsStore fs = FriendsStore.get();
            Map<Long, Long> all = followers ? fs.followers(owner.id) : fs.following(owner.id);
            List<Map.Entry<Long, Long>> entries = new ArrayList<>(all.entrySet());
            entries.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
            Long before = request.longParam("queryTimestamp");
            Integer number = request.intParam("number");
            int n = number == null || number <= 0 ? 20 : number;
            String nickname = ClubEndpoints.normalize(request.param("nickname", ""));
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Long, Long> e : entries) {
                Store.Role r = store.role(e.getKey());
                if (list.size() >= n) {
                    break;
                }
                if (r == null || (before != null && before > 0 && e.getValue() >= before)
                        || (!nickname.isEmpty() && !ClubEndpoints.normalize(r.nickname).contains(nickname))) {
                    continue;
                }
                boolean bilateral = followers ? fs.follows(owner.id, r.id) : fs.follows(r.id, owner.id);
                list.add(Json.obj("role", roleJson(r, me), "add_time", e.getValue(), "is_bilateral_follow", bilateral));
            }
            Map<String, Object> answer = Json.ok();
            answer.put(followers ? "followers" : "follows", list);
            return StubResponse.json(answer);
        }
    }

    // ---- finding people

    static StubResponse nicknameSearch(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            Store.Role me = ClubEndpoints.actor(request);
            String words = ClubEndpoints.normalize(request.param("nickname", ""));
            if (words.isEmpty()) {
                throw new Fail(Json.invalid("nickname_empty", "Please enter a nickname"));
            }
            Long iid = request.longParam("interestId");
            long interestId = iid == null || iid == 0 ? me.interestId : iid;
            List<Store.Role> found = new ArrayList<>();
            for (Store.Role r : store.allRoles()) {
                if (r.interestId == interestId && r.uid != me.uid && r.status == 1
                        && ClubEndpoints.normalize(r.nickname).contains(words)) {
                    found.add(r);
                }
            }
            found.sort(Comparator.comparing((Store.Role r) -> !ClubEndpoints.normalize(r.nickname).equals(words))
                    .thenComparing(r -> r.nickname));
            List<Object> list = new ArrayList<>();
            for (Store.Role r : ClubEndpoints.page(found, request)) {
                list.add(roleJson(r, me));
            }
            Map<String, Object> answer = Json.ok();
            answer.put("roles", list);
            return StubResponse.json(answer);
        }
    }

    static StubResponse recommend(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            Store.Role me = ClubEndpoints.actor(request);
            FriendsStore fs = FriendsStore.get();
            List<Object> list = new ArrayList<>();
            for (Store.Role r : store.allRoles()) {
                if (list.size() < 9 && r.interestId == me.interestId && r.uid != me.uid && r.type != 0
                        && !fs.follows(me.id, r.id)) {
                    list.add(roleJson(r, me));
                }
            }
            Map<String, Object> answer = Json.ok();
            answer.put("roles", list);
            return StubResponse.json(answer);
        }
    }

    // ---- phone contacts

    static StubResponse mobileInvite(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            Store.Role me = ClubEndpoints.actor(request);
            List<String> mobiles = new ArrayList<>();
            for (String m : request.param("mobiles", "").split(",")) {
                String n = digits(m);
                if (!n.isEmpty()) {
                    if (!n.matches("1[0-9]{10}")) {
                        throw new Fail(Json.invalid("mobile_invalid", "Please enter a valid phone number"));
                    }
                    mobiles.add(n);
                }
            }
            if (mobiles.isEmpty()) {
                throw new Fail(Json.invalid("mobile_empty", "Please enter a phone number"));
            }
            Integer power = request.intParam("invitePower");
            FriendsStore fs = FriendsStore.get();
            for (String m : mobiles) {
                fs.mobileInvites.add(new FriendsStore.MobileInvite(me.id, m, power == null ? 1 : power, fs.now()));
            }
            return StubResponse.json(Json.ok());
        }
    }

    static StubResponse contactsUpload(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            Store.Account account = request.account();
            String[] mobiles = request.param("mobiles", "").split(",", -1);
            String[] names = request.param("contactsNames", "").split(",", -1);
            List<FriendsStore.PhoneEntry> entries = new ArrayList<>();
            Set<String> seen = new LinkedHashSet<>();
            for (int i = 0; i < mobiles.length; i++) {
                String n = digits(mobiles[i]);
                if (!n.isEmpty() && seen.add(n)) {
                    entries.add(new FriendsStore.PhoneEntry(n, i < names.length ? names[i] : n));
                }
            }
            FriendsStore.get().putAddressBook(account.uid, request.param("imei", ""), entries);
            return StubResponse.json(Json.ok());
        }
    }

    static StubResponse contactsList(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            Store.Account account = request.account();
            Store.Role me = ClubEndpoints.actor(request);
            String imei = request.param("imei", "");
            FriendsStore fs = FriendsStore.get();
            List<Object> list = new ArrayList<>();
            for (FriendsStore.PhoneEntry e : fs.addressBook(account.uid, imei)) {
                Store.Account owner = accountByMobile(e.mobile);
                Store.Role r = owner == null || owner.uid == account.uid ? null : store.role(owner.uid, me.interestId);
                if (r == null) {
                    continue;
                }
                list.add(Json.obj("mobile", e.mobile, "contacts_name", e.name, "uid", r.uid, "rid", r.id,
                        "nickname", r.nickname, "head_img", r.imgPath, "isFriend", fs.areFriends(me.id, r.id),
                        "is_follower", fs.follows(r.id, me.id), "imei", imei, "login_mobile", account.loginName));
            }
            Map<String, Object> answer = Json.ok();
            answer.put("contacts", list);
            return StubResponse.json(answer);
        }
    }

    /** The registered account whose login name is the phone number, or null. */
    private static Store.Account accountByMobile(String mobile) {
        Store store = Store.get();
        for (Store.Role r : store.allRoles()) {
            Store.Account a = store.account(r.uid);
            if (a != null && !a.guest && mobile.equals(digits(a.loginName))) {
                return a;
            }
        }
        return null;
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    // ---- positions

    static StubResponse nearbyCreate(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            Store.Role me = ClubEndpoints.actor(request);
            FriendsStore fs = FriendsStore.get();
            fs.putPosition(fs.nearby, me.id, position(request, "lat"), position(request, "lng"));
            return StubResponse.json(Json.ok());
        }
    }

    static StubResponse nearbyDestroy(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            Store.Role me = ClubEndpoints.actor(request);
            FriendsStore.get().nearby.remove(me.id);
            return StubResponse.json(Json.ok());
        }
    }

    static StubResponse nearbyList(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            Store.Role me = ClubEndpoints.actor(request);
            double lat = position(request, "lat");
            double lng = position(request, "lng");
            Integer sex = request.intParam("sex");
            List<Object[]> near = near(FriendsStore.get().nearby, me, lat, lng, NEARBY_RADIUS_M, 0);
            near.removeIf(o -> sex != null && sex != 0 && ((Store.Role) o[0]).sex != sex);
            List<Object[]> page = ClubEndpoints.page(near, request);
            Integer no = request.intParam("pageNo");
            Integer size = request.intParam("pageSize");
            int s = size == null || size <= 0 ? 20 : size;
            Map<String, Object> answer = Json.ok();
            answer.put("locations", locationsJson(page, me));
            answer.put("has_next", ((no == null ? 0 : no) + 1) * s < near.size());
            return StubResponse.json(answer);
        }
    }

    static StubResponse radar(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            Store.Role me = ClubEndpoints.actor(request);
            double lat = position(request, "lat");
            double lng = position(request, "lng");
            FriendsStore fs = FriendsStore.get();
            fs.putPosition(fs.radar, me.id, lat, lng);
            List<Object[]> near = near(fs.radar, me, lat, lng, RADAR_RADIUS_M, System.currentTimeMillis() - RADAR_WINDOW_MS);
            Map<String, Object> answer = Json.ok();
            answer.put("locations", locationsJson(near, me));
            return StubResponse.json(answer);
        }
    }

    /** The other roles of me's interest whose position in `where` is within radius (and not older than since), nearest first: {role, distance, position}. */
    private static List<Object[]> near(Map<Long, FriendsStore.Position> where, Store.Role me, double lat, double lng,
                                       double radius, long since) {
        List<Object[]> out = new ArrayList<>();
        for (FriendsStore.Position p : where.values()) {
            Store.Role r = Store.get().role(p.rid);
            if (r == null || r.uid == me.uid || r.interestId != me.interestId || p.time < since) {
                continue;
            }
            double d = FriendsStore.distance(lat, lng, p.lat, p.lng);
            if (d <= radius) {
                out.add(new Object[]{r, d, p});
            }
        }
        out.sort(Comparator.comparingDouble(o -> (Double) o[1]));
        return out;
    }

    private static List<Object> locationsJson(List<Object[]> near, Store.Role me) {
        List<Object> list = new ArrayList<>();
        for (Object[] o : near) {
            FriendsStore.Position p = (FriendsStore.Position) o[2];
            list.add(Json.obj("roles", roleJson((Store.Role) o[0], me), "longitude", p.lng, "latitude", p.lat,
                    "distance", o[1], "last_update_time", p.time));
        }
        return list;
    }

    private static double position(StubRequest request, String name) {
        Double v = ClubEndpoints.doubleParam(request, name);
        if (v == null) {
            throw new Fail(Json.invalid("location_empty", "Your position is unknown"));
        }
        return v;
    }

    // ---- role cards and tags

    static StubResponse scan(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            Store.Account account = request.account();
            Store.Role current = request.role();
            Store.Role r = ClubEndpoints.roleParam(request, "rid");
            if (r.uid == account.uid) {
                throw new Fail(Json.invalid("scan_self", "This is your own card"));
            }
            Store.Role mine = store.role(account.uid, r.interestId);
            boolean isCurrent = mine != null && current != null && mine.id == current.id;
            int friendType;
            if (mine == null) {
                friendType = 4;
            } else if (FriendsStore.get().areFriends(mine.id, r.id)) {
                friendType = isCurrent ? 2 : 3;
            } else {
                friendType = isCurrent ? 1 : 5;
            }
            Store.Interest interest = store.interest(r.interestId);
            Map<String, Object> answer = Json.ok();
            answer.put("roleScanInfo", Json.obj("id", r.id, "interest_id", r.interestId, "uid", r.uid, "type", r.type,
                    "level", r.level, "label", r.label, "role_public", r.rolePublic, "status", r.status,
                    "is_deleted", false, "nickname", r.nickname, "signature", r.signature, "img_path", r.imgPath,
                    "background_img_path", r.backgroundImgPath, "sex", r.sex,
                    "interest_name", interest == null ? null : interest.iname, "friend_type", friendType,
                    "operateType", interest == null ? null : interest.operateType));
            return StubResponse.json(answer);
        }
    }

    static StubResponse tags(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            ClubEndpoints.actor(request);
            Store.Interest interest = interest(request);
            Integer moduleType = request.intParam("moduleType");
            List<String> tags = new ArrayList<>();
            if (moduleType != null && moduleType != 0) {
                for (Store.Module m : interest.modules) {
                    if (m.type == moduleType) {
                        tags.addAll(m.tags);
                    }
                }
            } else {
                tags.addAll(catalogue(interest.iid));
            }
            Map<String, Object> answer = Json.ok();
            answer.put("ret", tags);
            return StubResponse.json(answer);
        }
    }

    static StubResponse tagsWithRole(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            ClubEndpoints.actor(request);
            Store.Interest interest = interest(request);
            Store.Role r = ClubEndpoints.roleParam(request, "rid");
            List<String> mine = splitTags(r.tags);
            Set<String> all = new LinkedHashSet<>(catalogue(interest.iid));
            all.addAll(mine);
            Map<String, Object> answer = Json.ok();
            answer.put("ret", new ArrayList<>(all));
            answer.put("ret1", mine);
            return StubResponse.json(answer);
        }
    }

    static StubResponse addTags(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            Store.Account account = request.account();
            Store.Role r = ClubEndpoints.roleParam(request, "rid");
            if (r.uid != account.uid) {
                throw new Fail(Json.invalid("no_permission", "No permission"));
            }
            List<String> tags = splitTags(request.param("tags", ""));
            if (tags.size() > TAGS_MAX) {
                throw new Fail(Json.invalid("tags_too_many", "Pick at most " + TAGS_MAX + " tags"));
            }
            for (String t : tags) {
                if (t.codePointCount(0, t.length()) > TAG_LENGTH_MAX) {
                    throw new Fail(Json.invalid("tag_too_long", "A tag has at most " + TAG_LENGTH_MAX + " characters"));
                }
            }
            r.tags = tags.isEmpty() ? null : String.join(",", tags);
            return StubResponse.json(Json.ok());
        }
    }

    private static Store.Interest interest(StubRequest request) {
        Long iid = request.longParam("iid");
        Store.Interest interest = iid == null ? null : Store.get().interest(iid);
        if (interest == null) {
            throw new Fail(Json.invalid("interest_not_exist", "This interest does not exist"));
        }
        return interest;
    }

    private static List<String> catalogue(long iid) {
        List<String> tags = FriendsStore.get().tagCatalogue.get(iid);
        return tags == null ? new ArrayList<>() : tags;
    }

    /** The distinct tags of a comma-separated list, trimmed, empty ones left out. */
    static List<String> splitTags(String s) {
        Set<String> out = new LinkedHashSet<>();
        if (s != null) {
            for (String t : s.split(",")) {
                if (!t.trim().isEmpty()) {
                    out.add(t.trim());
                }
            }
        }
        return new ArrayList<>(out);
    }

    // ---- profile and JSON

    @Override
    public void addToProfile(Map<String, Object> profile, Store.Role role, Store.Account viewer) {
        Store.Role viewerRole = viewer == null ? null : Store.get().role(viewer.uid, role.interestId);
        profile.put("roles", roleJson(role, viewerRole));
        @SuppressWarnings("unchecked")
        Map<String, Object> dynamic = (Map<String, Object>) profile.get("dynamic");
        if (dynamic != null) {
            FriendsStore fs = FriendsStore.get();
            dynamic.put("follow_num", fs.following(role.id).size());
            dynamic.put("fans_num", fs.followers(role.id).size());
            dynamic.put("friend_num", fs.friendsOf(role.id).size());
        }
    }

    /** A role with viewer's relation to it (all false without a viewer). */
    static Map<String, Object> roleJson(Store.Role r, Store.Role viewer) {
        FriendsStore fs = FriendsStore.get();
        Map<String, Object> json = AccountEndpoints.roleJson(r);
        json.put("is_follow", viewer != null && fs.follows(viewer.id, r.id));
        json.put("is_follower", viewer != null && fs.follows(r.id, viewer.id));
        json.put("is_friend", viewer != null && fs.areFriends(viewer.id, r.id));
        return json;
    }

    /** The sender's part of a friend or club system message. */
    static Map<String, Object> senderJson(Store.Role r) {
        return Json.obj("uid", r.uid, "rid", r.id, "nickname", r.nickname, "headImg", r.imgPath == null ? "" : r.imgPath,
                "sex", r.sex, "level", r.level, "label", r.label == null ? "" : r.label);
    }

    private static String interestName(Store.Role r) {
        Store.Interest i = Store.get().interest(r.interestId);
        return i == null ? "that interest" : i.iname;
    }
}
