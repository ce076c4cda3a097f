package com.zenvolio.stub;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in for the app's API servers (see ApiServer): the activity server, its
 * official events, the get-togethers ("mates") that users publish, the sign-ups for both, what a
 * sign-up still owes and its payment order, and the check-in at an event (EventStore keeps them).
 * Every call needs the token of an account; rid names one of its roles.
 * <ul>
 * <li>POST api.clubapp.example/v1/activity/getGfActList (iid, moduleId, queryKey, multiTag,
 *   pageNum, pageSize): the interest's events, soonest first, those of the module (an event of
 *   module 0 is in every module), whose title or tags hold queryKey and whose tags hold every tag
 *   of multiTag: {"activityList":[ActivityInfo],"banners":[],"total_record"}.</li>
 * <li>POST api.service.example/v1/activity/getMyAct (iid, rid, uid, type, pageNum, pageSize):
 *   type 1 what the role leads (its get-togethers), type 2 what it signed up for, newest first.</li>
 * <li>POST api.app.example/v1/activity/getMyActV2 (iid, rid, uid, pageNum, pageSize): what the
 *   role signed up for and owes nothing on.</li>
 * <li>POST api.service.example/v1/activity/getNeedPay (iid, rid, uid, pageNum, pageSize): each
 *   event that the role owes on: {"list":[{"info","payType":1,"num","price"}]}, num the people
 *   and price the sum of its unpaid sign-ups.</li>
 * <li>POST api.social-app.example/v1/activity/getJoinInfo (activityId, rid): the event and the
 *   role's unpaid sign-ups for it: {"activityInfo","joinActivityList":[JoinActivity]}.</li>
 * <li>POST shop.api.example/api/order.alipay.create (token, gid, rid, session, channel, iid,
 *   mobile): a payment order for the unpaid sign-ups whose ids session lists: {"ret": the order
 *   string for the Alipay SDK, "retId": the order number}. The pay stand-in answers unpaid.</li>
 * <li>POST api.notesvc.example/v1/activity/paySuccess (activityId, iid, rid, uid, joinIds): the
 *   sign-ups are marked paid when an order of them was paid (only a test's own call,
 *   EventStore.markPaid, pays one); else a failure "not paid".</li>
 * <li>POST api.service.example/v1/activity/gfAct/getJoinList (activityId, iid, rid, uid, period,
 *   pageNum, pageSize): who signed up, oldest first (phone numbers only for the event's leader and
 *   one's own sign-up): {"activityInfo","joinActivityList"}.</li>
 * <li>POST api.notesvc.example/v1/activity/user/checkIn (checkInId, iid, rid): the role checks in
 *   at the event whose QR code carries checkInId; it must have signed up and paid.</li>
 * <li>POST api.service.example/v1/mate/create (iid, rid, title, address, lat, lng, startTime,
 *   poster, leaderName, leaderPhone, costType, mateNum, mateType, tags, introduce, dataType);
 *   /v1/mate/update/app (mateId and the same, by its leader); /v1/mate/delete (mateId, by its
 *   leader); /v1/mate/getList (iid, moduleId, queryKey, multiTag, pageNum, pageSize): the
 *   interest's get-togethers, newest first: {"activityList":[MateInfo],"banners":[],...};
 *   /v1/mate/getJoinList (mateId, iid, rid, uid, pageNum, pageSize): {"joinActivityList":[JoinMate]}.</li>
 * </ul>
 * The sign-up itself is made on the event's and the get-together's web page (WebPageEndpoints).
 */
public final class EventEndpoints implements Endpoints {

    @Override
    public void register(Routes routes) {
        routes.post("api.clubapp.example", "/v1/activity/getGfActList", EventEndpoints::eventList);
        routes.post("api.service.example", "/v1/activity/getMyAct", EventEndpoints::myActivities);
        routes.post("api.app.example", "/v1/activity/getMyActV2", EventEndpoints::myActivitiesPaid);
        routes.post("api.service.example", "/v1/activity/getNeedPay", EventEndpoints::needPay);
        routes.post("api.social-app.example", "/v1/activity/getJoinInfo", EventEndpoints::joinInfo);
        routes.post("shop.api.example", "/api/order.alipay.create", EventEndpoints::alipayOrder);
        routes.post("api.notesvc.example", "/v1/activity/paySuccess", EventEndpoints::paySuccess);
        routes.post("api.service.example", "/v1/activity/gfAct/getJoinList", EventEndpoints::joinList);
        routes.post("api.notesvc.example", "/v1/activity/user/checkIn", EventEndpoints::checkIn);
        routes.post("api.service.example", "/v1/mate/create", EventEndpoints::createMate);
        routes.post("api.service.example", "/v1/mate/update/app", EventEndpoints::updateMate);
        routes.post("api.service.example", "/v1/mate/delete", EventEndpoints::deleteMate);
        routes.post("api.service.example", "/v1/mate/getList", EventEndpoints::mateList);
        routes.post("api.service.example", "/v1/mate/getJoinList", EventEndpoints::mateJoinList);
    }

    // ---- events

    static StubResponse eventList(StubRequest request) {
        Store.Account account = request.account();
        long iid = longOr(request, "iid", 0);
        Long moduleId = request.longParam("moduleId");
        String query = request.param("queryKey", "").trim().toLowerCase(Locale.ROOT);
        List<String> tags = tagList(request.param("multiTag", ""));
        synchronized (Store.get()) {
            NoteStore.get().searched(iid, 9, request.param("queryKey", ""));
            Store.Role viewer = roleIn(account, iid);
            List<Object> list = new ArrayList<>();
            for (EventStore.Event e : EventStore.get().events(iid)) {
                if (moduleId != null && moduleId != 0 && e.moduleId != 0 && e.moduleId != moduleId) {
                    continue;
                }
                if (!query.isEmpty() && !e.title.toLowerCase(Locale.ROOT).contains(query)
                        && !e.tags.toLowerCase(Locale.ROOT).contains(query)) {
                    continue;
                }
                if (!tagList(e.tags).containsAll(tags)) {
                    continue;
                }
                list.add(eventJson(e, viewer));
            }
            Map<String, Object> answer = page(list, request, "activityList");
            answer.put("banners", bannersJson(iid, moduleId));
            return StubResponse.json(answer);
        }
    }

    /** What the role leads (type 1) or signed up for (type 2), newest first. */
    static StubResponse myActivities(StubRequest request) {
        request.account();
        Store.Role role = role(request, request.longParam("rid"));
        int type = request.intParam("type") == null ? 2 : request.intParam("type");
        synchronized (Store.get()) {
            List<Object> list = new ArrayList<>();
            if (type == 1) {
                List<EventStore.Mate> led = new ArrayList<>();
                for (EventStore.Mate m : EventStore.get().mates(role.interestId)) {
                    if (m.leaderRid == role.id) {
                        led.add(m);
                    }
                }
                for (EventStore.Mate m : led) {
                    list.add(mateAsActivity(m, role));
                }
            } else {
                for (Object o : joined(role, false)) {
                    list.add(o);
                }
            }
            return StubResponse.json(page(list, request, "activityList"));
        }
    }

    /** What the role signed up for and owes nothing on. */
    static StubResponse myActivitiesPaid(StubRequest request) {
        request.account();
        Store.Role role = role(request, request.longParam("rid"));
        synchronized (Store.get()) {
            return StubResponse.json(page(joined(role, true), request, "activityList"));
        }
    }

    /** The events and get-togethers the role signed up for, newest sign-up first, once each. */
    private static List<Object> joined(Store.Role role, boolean paidOnly) {
        EventStore store = EventStore.get();
        Set<Long> seen = new LinkedHashSet<>();
        List<Object> list = new ArrayList<>();
        for (EventStore.Join j : store.joinsOf(role.id)) {
            if (paidOnly && j.payState == 0) {
                continue;
            }
            if (!seen.add(j.activityId)) {
                continue;
            }
            if (j.kind == 3) {
                EventStore.Mate m = store.mate(j.activityId);
                if (m != null) {
                    list.add(mateAsActivity(m, role));
                }
            } else {
                EventStore.Event e = store.event(j.activityId);
                if (e != null) {
                    list.add(eventJson(e, role));
                }
            }
        }
        return list;
    }

    static StubResponse needPay(StubRequest request) {
        request.account();
        Store.Role role = role(request, request.longParam("rid"));
        synchronized (Store.get()) {
            EventStore store = EventStore.get();
            List<Object> list = new ArrayList<>();
            Set<Long> seen = new LinkedHashSet<>();
            for (EventStore.Join j : store.joinsOf(role.id)) {
                if (j.kind != 2 || j.payState != 0 || !seen.add(j.activityId)) {
                    continue;
                }
                EventStore.Event e = store.event(j.activityId);
                List<EventStore.Join> unpaid = unpaid(e.id, role.id);
                int num = 0;
                double price = 0;
                for (EventStore.Join u : unpaid) {
                    num += u.joinNum;
                    price += Double.parseDouble(u.price);
                }
                list.add(Json.obj("info", eventJson(e, role), "payType", 1, "num", num, "price", money(price)));
            }
            Map<String, Object> answer = page(list, request, "list");
            return StubResponse.json(answer);
        }
    }

    static List<EventStore.Join> unpaid(long activityId, long rid) {
        List<EventStore.Join> out = new ArrayList<>();
        for (EventStore.Join j : EventStore.get().joins(activityId)) {
            if (j.rid == rid && j.payState == 0) {
                out.add(j);
            }
        }
        return out;
    }

    static StubResponse joinInfo(StubRequest request) {
        request.account();
        EventStore.Event e = event(request.longParam("activityId"));
        Store.Role role = role(request, request.longParam("rid"));
        synchronized (Store.get()) {
            List<Object> joins = new ArrayList<>();
            for (EventStore.Join j : unpaid(e.id, role.id)) {
                joins.add(joinJson(j, true));
            }
            Map<String, Object> answer = Json.ok();
            answer.put("activityInfo", eventJson(e, role));
            answer.put("joinActivityList", joins);
            return StubResponse.json(answer);
        }
    }

    static StubResponse alipayOrder(StubRequest request) {
        request.account();
        EventStore.Event e = event(request.longParam("gid"));
        Store.Role role = role(request, request.longParam("rid"));
        synchronized (Store.get()) {
            List<EventStore.Join> joins = sessionJoins(request.param("session", ""), e, role);
            double amount = 0;
            for (EventStore.Join j : joins) {
                amount += Double.parseDouble(j.price);
            }
            if (joins.isEmpty() || amount <= 0) {
                throw new Fail(Json.invalid("nothing_to_pay", "There is nothing to pay for this event"));
            }
            EventStore.Order order = EventStore.get().addOrder(e.id, role.id, request.param("session"),
                    money(amount), "alipay");
            Map<String, Object> answer = Json.ok();
            answer.put("ret", "partner=\"stub\"&seller_id=\"events\"&out_trade_no=\"" + order.orderNo
                    + "\"&subject=\"" + e.title + "\"&body=\"" + request.param("channel", "activity")
                    + "\"&total_fee=\"" + order.amount + "\"&sign_type=\"RSA\"&sign=\"stub\"");
            answer.put("retId", order.orderNo);
            return StubResponse.json(answer);
        }
    }

    /** The role's unpaid sign-ups for the event that the comma-separated ids name. */
    private static List<EventStore.Join> sessionJoins(String session, EventStore.Event e, Store.Role role) {
        List<EventStore.Join> out = new ArrayList<>();
        for (String id : session.split(",")) {
            try {
                EventStore.Join j = EventStore.get().join(Long.parseLong(id.trim()));
                if (j != null && j.activityId == e.id && j.rid == role.id && j.payState == 0) {
                    out.add(j);
                }
            } catch (NumberFormatException ignored) {
                // not an id
            }
        }
        return out;
    }

    static StubResponse paySuccess(StubRequest request) {
        request.account();
        EventStore.Event e = event(request.longParam("activityId"));
        Store.Role role = role(request, request.longParam("rid"));
        String joinIds = request.param("joinIds", "");
        synchronized (Store.get()) {
            EventStore.Order paid = null;
            for (EventStore.Order o : EventStore.get().orders()) {
                if (o.paid && o.activityId == e.id && o.rid == role.id && o.joinIds.equals(joinIds)) {
                    paid = o;
                }
            }
            if (paid == null) {
                throw new Fail(Json.invalid("not_paid", "The payment for this sign-up has not arrived"));
            }
            for (EventStore.Join j : sessionJoins(joinIds, e, role)) {
                j.payState = 1;
            }
            return StubResponse.json(Json.ok());
        }
    }

    static StubResponse joinList(StubRequest request) {
        Store.Account account = request.account();
        EventStore.Event e = event(request.longParam("activityId"));
        synchronized (Store.get()) {
            Store.Role viewer = roleIn(account, e.iid);
            List<Object> list = new ArrayList<>();
            for (EventStore.Join j : EventStore.get().joins(e.id)) {
                boolean showPhone = viewer != null && (viewer.id == e.leaderRid || viewer.id == j.rid);
                list.add(joinJson(j, showPhone));
            }
            Map<String, Object> answer = page(list, request, "joinActivityList");
            answer.put("activityInfo", eventJson(e, viewer));
            return StubResponse.json(answer);
        }
    }

    static StubResponse checkIn(StubRequest request) {
        request.account();
        Store.Role role = role(request, request.longParam("rid"));
        Long checkInId = request.longParam("checkInId");
        synchronized (Store.get()) {
            EventStore.Event e = checkInId == null ? null : EventStore.get().eventByCheckIn(checkInId);
            if (e == null) {
                throw new Fail(Json.notFound("activity_not_exist", "This event does not exist"));
            }
            EventStore.Join paid = null;
            boolean signedUp = false;
            for (EventStore.Join j : EventStore.get().joins(e.id)) {
                if (j.rid == role.id) {
                    signedUp = true;
                    if (j.payState == 1) {
                        paid = j;
                    }
                }
            }
            if (!signedUp) {
                throw new Fail(Json.invalid("not_joined", "You have not signed up for " + e.title));
            }
            if (paid == null) {
                throw new Fail(Json.invalid("not_paid", "Please pay for " + e.title + " before you check in"));
            }
            if (paid.checkedIn) {
                throw new Fail(Json.invalid("checked_in", "You have already checked in at " + e.title));
            }
            paid.checkedIn = true;
            return StubResponse.json(Json.ok());
        }
    }

    // ---- get-togethers

    static StubResponse createMate(StubRequest request) {
        request.account();
        Store.Role role = role(request, request.longParam("rid"));
        long iid = longOr(request, "iid", role.interestId);
        synchronized (Store.get()) {
            EventStore.Mate m = EventStore.get().addMate(iid, role);
            m.dataType = request.intParam("dataType") == null ? 2 : request.intParam("dataType");
            fillMate(m, request);
            Map<String, Object> answer = Json.ok();
            answer.put("id", m.id);
            return StubResponse.json(answer);
        }
    }

    static StubResponse updateMate(StubRequest request) {
        request.account();
        Store.Role role = role(request, request.longParam("rid"));
        synchronized (Store.get()) {
            EventStore.Mate m = leadMate(request, role);
            fillMate(m, request);
            m.updateTime = Store.get().nextTime();
            return StubResponse.json(Json.ok());
        }
    }

    static StubResponse deleteMate(StubRequest request) {
        request.account();
        Store.Role role = role(request, request.longParam("rid"));
        synchronized (Store.get()) {
            leadMate(request, role).deleted = true;
            return StubResponse.json(Json.ok());
        }
    }

    private static EventStore.Mate leadMate(StubRequest request, Store.Role role) {
        Long id = request.longParam("mateId");
        EventStore.Mate m = id == null ? null : EventStore.get().mate(id);
        if (m == null) {
            throw new Fail(Json.notFound("mate_not_exist", "This get-together does not exist"));
        }
        if (m.leaderRid != role.id) {
            throw new Fail(Json.invalid("no_permission", "Only the organiser can change this get-together"));
        }
        return m;
    }

    /** Takes the fields the publish screen sends; a title, a time and a place are required. */
    private static void fillMate(EventStore.Mate m, StubRequest request) {
        String title = request.param("title", "").trim();
        String address = request.param("address", "").trim();
        Long startTime = request.longParam("startTime");
        if (title.isEmpty() || address.isEmpty() || startTime == null || startTime <= 0) {
            throw new Fail(Json.invalid("mate_incomplete", "Please give the get-together a title, a time and a place"));
        }
        m.title = title;
        m.address = address;
        m.startTime = startTime;
        m.lat = request.param("lat");
        m.lng = request.param("lng");
        m.poster = request.param("poster", m.poster);
        m.leaderName = request.param("leaderName", m.leaderName);
        m.leaderPhone = request.param("leaderPhone", m.leaderPhone);
        m.costType = intOr(request, "costType", m.costType);
        m.mateNum = intOr(request, "mateNum", m.mateNum);
        m.mateType = intOr(request, "mateType", m.mateType);
        m.tags = request.param("tags", m.tags);
        m.introduce = request.param("introduce", m.introduce);
    }

    static StubResponse mateList(StubRequest request) {
        Store.Account account = request.account();
        long iid = longOr(request, "iid", 0);
        String query = request.param("queryKey", "").trim().toLowerCase(Locale.ROOT);
        List<String> tags = tagList(request.param("multiTag", ""));
        synchronized (Store.get()) {
            NoteStore.get().searched(iid, 10, request.param("queryKey", ""));
            Store.Role viewer = roleIn(account, iid);
            List<Object> list = new ArrayList<>();
            for (EventStore.Mate m : EventStore.get().mates(iid)) {
                String mateTags = m.tags == null ? "" : m.tags;
                if (!query.isEmpty() && !m.title.toLowerCase(Locale.ROOT).contains(query)
                        && !mateTags.toLowerCase(Locale.ROOT).contains(query)) {
                    continue;
                }
                if (!tagList(mateTags).containsAll(tags)) {
                    continue;
                }
                list.add(mateJson(m, viewer));
            }
            Map<String, Object> answer = page(list, request, "activityList");
            answer.put("banners", bannersJson(iid, request.longParam("moduleId")));
            return StubResponse.json(answer);
        }
    }

    static StubResponse mateJoinList(StubRequest request) {
        Store.Account account = request.account();
        Long id = request.longParam("mateId");
        synchronized (Store.get()) {
            EventStore.Mate m = id == null ? null : EventStore.get().mate(id);
            if (m == null) {
                throw new Fail(Json.notFound("mate_not_exist", "This get-together does not exist"));
            }
            Store.Role viewer = roleIn(account, m.iid);
            List<Object> list = new ArrayList<>();
            for (EventStore.Join j : EventStore.get().joins(m.id)) {
                boolean showPhone = viewer != null && (viewer.id == m.leaderRid || viewer.id == j.rid);
                list.add(Json.obj("id", j.id, "iid", j.iid, "mateId", m.id, "source", 1, "rid", j.rid, "uid", j.uid,
                        "name", j.name, "phone", showPhone ? j.phone : null, "sex", j.sex, "head", j.head,
                        "remark", j.remark, "joinType", 1, "label", j.label));
            }
            return StubResponse.json(page(list, request, "joinActivityList"));
        }
    }

    // ---- JSON

    /** An event as the app's ActivityInfo reads it, seen by the viewer (null: no role there). */
    public static Map<String, Object> eventJson(EventStore.Event e, Store.Role viewer) {
        Store.Interest interest = Store.get().interest(e.iid);
        return Json.obj(
                "id", e.id, "iid", e.iid, "iname", interest == null ? null : interest.iname, "uiid", e.iid,
                "title", e.title, "poster", e.poster, "shareDesc", e.shareDesc,
                "activityType", e.activityType, "activityStatus", e.activityStatus,
                "subType", e.subType, "subTag", e.subTag, "startTime", e.startTime, "endTime", e.endTime,
                "tripDur", e.tripDur, "begAddr", e.begAddr, "endAddr", e.endAddr, "cost", e.cost,
                "tags", e.tags, "leaderRid", e.leaderRid,
                "joinNumber", EventStore.get().joinNumber(e.id), "praiseNum", e.praises.size(),
                "isPraise", viewer != null && e.praises.contains(viewer.id));
    }

    /** A get-together as the app's ActivityInfo reads it (activity type 3, in "my activities"). */
    static Map<String, Object> mateAsActivity(EventStore.Mate m, Store.Role viewer) {
        Store.Interest interest = Store.get().interest(m.iid);
        return Json.obj(
                "id", m.id, "iid", m.iid, "iname", interest == null ? null : interest.iname, "uiid", m.iid,
                "title", m.title, "poster", m.poster, "shareDesc", m.title, "activityType", 3,
                "activityStatus", 1, "subType", 1, "startTime", m.startTime, "endTime", m.startTime,
                "tripDur", 1, "begAddr", m.address, "endAddr", m.address, "cost", 0.0, "tags", m.tags,
                "leaderRid", m.leaderRid, "joinNumber", EventStore.get().joinNumber(m.id),
                "mateNum", m.mateNum, "mateTags", m.tags);
    }

    /** A get-together as the app's MateInfo reads it; likes and comments by the key "mate_ID". */
    public static Map<String, Object> mateJson(EventStore.Mate m, Store.Role viewer) {
        Store.Interest interest = Store.get().interest(m.iid);
        Store.Role leader = Store.get().role(m.leaderRid);
        String key = "mate_" + m.id;
        return Json.obj(
                "id", m.id, "mateId", String.valueOf(m.id), "iid", m.iid, "leaderRid", m.leaderRid,
                "leaderName", m.leaderName, "leaderPhone", m.leaderPhone, "title", m.title,
                "address", m.address, "lng", m.lng, "lat", m.lat, "startTime", m.startTime,
                "poster", m.poster, "joinNumber", EventStore.get().joinNumber(m.id), "costType", m.costType,
                "payType", 0, "mateNum", m.mateNum, "mateType", m.mateType, "activityStatus", 1,
                "praiseNum", NoteEndpoints.praiseCount(key), "commentNum", NoteStore.get().commentCount(key),
                "tags", m.tags, "times", m.startTime, "createTime", m.createTime, "updateTime", m.updateTime,
                "introduce", m.introduce, "dataType", m.dataType,
                "isPraise", viewer != null && NoteEndpoints.praised(key, viewer.id),
                "leaderUid", m.leaderUid, "leaderHead", leader == null ? null : leader.imgPath,
                "leaderSex", leader == null ? null : leader.sex, "label", leader == null ? null : leader.label,
                "iname", interest == null ? null : interest.iname);
    }

    /** The banners of the module's list as the app's ArticleBanner reads them. */
    static List<Object> bannersJson(long iid, Long moduleId) {
        List<Object> list = new ArrayList<>();
        for (EventStore.Banner b : EventStore.get().banners(iid, moduleId)) {
            list.add(Json.obj("id", b.id, "moduleid", (int) b.moduleId, "bannername", b.name,
                    "bannerimage", b.image, "bannerclick", b.click));
        }
        return list;
    }

    static Map<String, Object> joinJson(EventStore.Join j, boolean showPhone) {
        return Json.obj("id", j.id, "activityId", j.activityId, "iid", j.iid, "head", j.head, "name", j.name,
                "sex", j.sex, "label", j.label, "phone", showPhone ? j.phone : null, "uid", j.uid, "rid", j.rid,
                "joinNum", j.joinNum, "type", 1, "price", j.price, "payState", (long) j.payState,
                "remark", j.remark, "payType", 1, "period", 0L);
    }

    // ---- small things

    /** The list cut to the page asked for, with its total, under the name. */
    static Map<String, Object> page(List<Object> all, StubRequest request, String name) {
        int size = intOr(request, "pageSize", 10);
        int number = Math.max(1, intOr(request, "pageNum", 1));
        if (size <= 0) {
            size = 10;
        }
        int from = Math.min(all.size(), (number - 1) * size);
        int to = Math.min(all.size(), from + size);
        Map<String, Object> answer = Json.ok();
        answer.put(name, new ArrayList<>(all.subList(from, to)));
        answer.put("banners", new ArrayList<>());
        answer.put("total_record", (long) all.size());
        answer.put("current_page", number);
        answer.put("total_page", (all.size() + size - 1) / size);
        return answer;
    }

    static List<String> tagList(String tags) {
        List<String> out = new ArrayList<>();
        if (tags == null) {
            return out;
        }
        for (String t : tags.split(",")) {
            if (!t.trim().isEmpty() && !t.trim().equals("0") && !t.trim().equals("null")) {
                out.add(t.trim());
            }
        }
        return out;
    }

    static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    static EventStore.Event event(Long id) {
        EventStore.Event e = id == null ? null : EventStore.get().event(id);
        if (e == null) {
            throw new Fail(Json.notFound("activity_not_exist", "This event does not exist"));
        }
        return e;
    }

    /** The caller's role with the id; another account's role (or none) is refused. */
    static Store.Role role(StubRequest request, Long rid) {
        Store.Account account = request.account();
        Store.Role role = rid == null ? request.role() : Store.get().role(rid);
        if (role == null || role.uid != account.uid) {
            throw new Fail(Json.invalid("no_permission", "No permission"));
        }
        return role;
    }

    /** The account's role in the interest, or null. */
    static Store.Role roleIn(Store.Account account, long iid) {
        return Store.get().role(account.uid, iid);
    }

    static long longOr(StubRequest request, String name, long def) {
        Long v = request.longParam(name);
        return v == null ? def : v;
    }

    static int intOr(StubRequest request, String name, int def) {
        Integer v = request.intParam(name);
        return v == null ? def : v;
    }
}
