package com.zenvolio.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's API servers (see ApiServer): what the activity server keeps
 * (EventEndpoints, and the event pages of WebPageEndpoints): the interests' official events
 * (activity type 1 a course, 2 an event, with a price a person), the get-togethers that users
 * publish (activity type 3, "mates"), the sign-ups ("joins") for both with what they owe and
 * whether they paid, and the check-ins at events. It lives in the Store (Store.reset() drops it);
 * every method is synchronized on Store.get().
 *
 * The server's catalogue of official events is its own data (an organiser puts it there, not the
 * app): a test or the launcher adds events with addEvent.
 */
public final class EventStore {

    /** An official event of an interest (ActivityInfo). */
    public static final class Event {
        public final long id;
        public final long iid;
        /** The article module (type 9) the event is listed under; 0 for every module of the interest. */
        public long moduleId;
        public String title;
        public String poster = "http://images.example/events/default.png";
        public String shareDesc = "";
        public String description = "";
        /** 1 a course (its page is the college page), 2 an event. */
        public int activityType = 2;
        /** 1 open for sign-up; anything else closed. */
        public int activityStatus = 1;
        /** 1 once, 2 every week on the days of subTag (bit 0x1 Monday ... 0x40 Sunday), 3 a period. */
        public int subType = 1;
        public int subTag;
        public long startTime;
        public long endTime;
        public int tripDur = 1;
        public String begAddr = "";
        public String endAddr = "";
        /** The price a person, in yuan; 0 is free. */
        public double cost;
        /** Comma-separated tags. */
        public String tags = "";
        /** The role that leads the event (its organiser). */
        public long leaderRid;
        /** The id that the event's check-in QR code carries. */
        public final long checkInId;
        /** The roles that like the event. */
        public final List<Long> praises = new ArrayList<>();

        Event(long id, long iid, long checkInId) {
            this.id = id;
            this.iid = iid;
            this.checkInId = checkInId;
        }
    }

    /** A get-together that a user published (MateInfo). */
    public static final class Mate {
        public final long id;
        public final long iid;
        public final long leaderRid;
        public final long leaderUid;
        public String leaderName;
        public String leaderPhone;
        public String title;
        public String address;
        public String lat;
        public String lng;
        public long startTime;
        public String poster;
        /** Who pays, as the publish screen offers it: 2 each their share, 3 the organiser, 4 the other one. */
        public int costType;
        /** 1 two people (the organiser and one more), 2 a group. */
        public int mateNum;
        /** Who may join: 1 anyone, 2 men, 3 women. */
        public int mateType;
        public String tags;
        /** The article JSON of the get-together's details (WriteArticleActivity.toContentJson). */
        public String introduce;
        public int dataType;
        public final long createTime;
        public long updateTime;
        public boolean deleted;

        Mate(long id, long iid, long leaderRid, long leaderUid, long createTime) {
            this.id = id;
            this.iid = iid;
            this.leaderRid = leaderRid;
            this.leaderUid = leaderUid;
            this.createTime = createTime;
            this.updateTime = createTime;
        }
    }

    /** One sign-up of a role for an event or a get-together (JoinActivity, JoinMate). */
    public static final class Join {
        public final long id;
        /** The event's or get-together's id. */
        public final long activityId;
        /** 2 an event, 3 a get-together. */
        public final int kind;
        public final long iid;
        public final long rid;
        public final long uid;
        public String name;
        public String phone;
        public int sex;
        public String head;
        public String label;
        /** How many people the sign-up is for. */
        public int joinNum = 1;
        public String remark;
        /** What the sign-up costs in all, in yuan, as text ("0" when free). */
        public String price = "0";
        /** 0 not paid yet, 1 paid (or nothing to pay). */
        public int payState;
        public boolean checkedIn;
        public final long createTime;

        Join(long id, long activityId, int kind, long iid, long rid, long uid, long createTime) {
            this.id = id;
            this.activityId = activityId;
            this.kind = kind;
            this.iid = iid;
            this.rid = rid;
            this.uid = uid;
            this.createTime = createTime;
        }
    }

    /** A payment order made for sign-ups (order.alipay.create, order.wechat.create). */
    public static final class Order {
        public final String orderNo;
        public final long activityId;
        public final long rid;
        public final String joinIds;
        public final String amount;
        public final String method;
        /** Set only by a test's own call (markPaid): the pay stand-ins answer unpaid. */
        public boolean paid;

        Order(String orderNo, long activityId, long rid, String joinIds, String amount, String method) {
            this.orderNo = orderNo;
            this.activityId = activityId;
            this.rid = rid;
            this.joinIds = joinIds;
            this.amount = amount;
            this.method = method;
        }
    }

    /** A banner over a module's list (ArticleBanner); a tap runs its operate action. */
    public static final class Banner {
        public final long id;
        public final long iid;
        /** The article module whose list shows it; 0 every list of the interest. */
        public final long moduleId;
        public final String name;
        public final String image;
        /** The operate action JSON {"aid","p","con"} that a tap runs (OperateActionHandler). */
        public final String click;

        Banner(long id, long iid, long moduleId, String name, String image, String click) {
            this.id = id;
            this.iid = iid;
            this.moduleId = moduleId;
            this.name = name;
            this.image = image;
            this.click = click;
        }
    }

    private final Map<Long, Event> events = new LinkedHashMap<>();
    private final List<Banner> banners = new ArrayList<>();
    private final Map<Long, Mate> mates = new LinkedHashMap<>();
    private final Map<Long, Join> joins = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private boolean payNext;

    private EventStore() {
    }

    /** The activity store of the current Store. */
    public static EventStore get() {
        return Store.get().part(EventStore.class);
    }

    // ---- events

    /** Adds an official event of the interest (as its organiser does), open for sign-up. */
    public Event addEvent(long iid, String title, double cost, long startTime) {
        synchronized (Store.get()) {
            Event e = new Event(Store.get().nextId(), iid, Store.get().nextId());
            e.title = title;
            e.cost = cost;
            e.startTime = startTime;
            e.endTime = startTime;
            e.shareDesc = title;
            events.put(e.id, e);
            return e;
        }
    }

    public Event event(long id) {
        synchronized (Store.get()) {
            return events.get(id);
        }
    }

    /** The event whose check-in QR code carries the id, or null. */
    public Event eventByCheckIn(long checkInId) {
        synchronized (Store.get()) {
            for (Event e : events.values()) {
                if (e.checkInId == checkInId) {
                    return e;
                }
            }
            return null;
        }
    }

    /** The interest's events, the soonest start first. */
    public List<Event> events(long iid) {
        synchronized (Store.get()) {
            List<Event> out = new ArrayList<>();
            for (Event e : events.values()) {
                if (e.iid == iid) {
                    out.add(e);
                }
            }
            out.sort((a, b) -> Long.compare(a.startTime, b.startTime));
            return out;
        }
    }

    /** Adds a banner over the lists of the interest's module (as its operator does). */
    public Banner addBanner(long iid, long moduleId, String name, String image, String click) {
        synchronized (Store.get()) {
            Banner b = new Banner(Store.get().nextId(), iid, moduleId, name, image, click);
            banners.add(b);
            return b;
        }
    }

    /** The banners over the list of the interest's module, in the order they were added. */
    public List<Banner> banners(long iid, Long moduleId) {
        synchronized (Store.get()) {
            List<Banner> out = new ArrayList<>();
            for (Banner b : banners) {
                if (b.iid == iid && (b.moduleId == 0 || moduleId == null || b.moduleId == moduleId)) {
                    out.add(b);
                }
            }
            return out;
        }
    }

    // ---- get-togethers

    Mate addMate(long iid, Store.Role leader) {
        synchronized (Store.get()) {
            Mate m = new Mate(Store.get().nextId(), iid, leader.id, leader.uid, Store.get().nextTime());
            mates.put(m.id, m);
            return m;
        }
    }

    /** The get-together, or null when there is none or it was deleted. */
    public Mate mate(long id) {
        synchronized (Store.get()) {
            Mate m = mates.get(id);
            return m == null || m.deleted ? null : m;
        }
    }

    /** The interest's get-togethers, newest first. */
    public List<Mate> mates(long iid) {
        synchronized (Store.get()) {
            List<Mate> out = new ArrayList<>();
            for (Mate m : mates.values()) {
                if (m.iid == iid && !m.deleted) {
                    out.add(0, m);
                }
            }
            return out;
        }
    }

    // ---- sign-ups

    Join addJoin(long activityId, int kind, long iid, Store.Role role) {
        synchronized (Store.get()) {
            Join j = new Join(Store.get().nextId(), activityId, kind, iid, role.id, role.uid, Store.get().nextTime());
            j.name = role.nickname;
            j.sex = role.sex;
            j.head = role.imgPath;
            j.label = role.label;
            joins.put(j.id, j);
            return j;
        }
    }

    public Join join(long id) {
        synchronized (Store.get()) {
            return joins.get(id);
        }
    }

    /** The sign-ups for the event or get-together, oldest first. */
    public List<Join> joins(long activityId) {
        synchronized (Store.get()) {
            List<Join> out = new ArrayList<>();
            for (Join j : joins.values()) {
                if (j.activityId == activityId) {
                    out.add(j);
                }
            }
            return out;
        }
    }

    /** The role's sign-ups, newest first. */
    public List<Join> joinsOf(long rid) {
        synchronized (Store.get()) {
            List<Join> out = new ArrayList<>();
            for (Join j : joins.values()) {
                if (j.rid == rid) {
                    out.add(0, j);
                }
            }
            return out;
        }
    }

    /** How many people signed up for the event or get-together. */
    public int joinNumber(long activityId) {
        int n = 0;
        for (Join j : joins(activityId)) {
            n += j.joinNum;
        }
        return n;
    }

    // ---- payment orders

    Order addOrder(long activityId, long rid, String joinIds, String amount, String method) {
        synchronized (Store.get()) {
            Order o = new Order("EV" + Store.get().nextId(), activityId, rid, joinIds, amount, method);
            o.paid = payNext;
            payNext = false;
            orders.put(o.orderNo, o);
            return o;
        }
    }

    public Order order(String orderNo) {
        synchronized (Store.get()) {
            return orders.get(orderNo);
        }
    }

    /** The orders made, oldest first. */
    public List<Order> orders() {
        synchronized (Store.get()) {
            return new ArrayList<>(orders.values());
        }
    }

    /**
     * For a test only: the next order made is paid (as the payment service would report it, with
     * the pay stand-in told by the test to answer paid); the pay stand-ins never say so.
     */
    public void payNextOrder() {
        synchronized (Store.get()) {
            payNext = true;
        }
    }

    /**
     * For a test only: the order was paid (as the payment service would report it); the pay
     * stand-ins never say so.
     */
    public void markPaid(String orderNo) {
        synchronized (Store.get()) {
            Order o = orders.get(orderNo);
            if (o != null) {
                o.paid = true;
            }
        }
    }
}
