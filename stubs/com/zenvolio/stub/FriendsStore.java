package com.zenvolio.stub;

import com.zenvolio.stub.chat.ChatServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's API servers (see ApiServer): what FriendsEndpoints and
 * ClubEndpoints keep besides the clubs (ClubStore): who follows whom, the friendships and the
 * friend applications between roles, the address books the app uploaded, the phone numbers invited
 * by text message, the roles' last positions for "people nearby" and the radar, the interest tags
 * a role can pick. The system messages that friends and circles cause (a friend request, a join,
 * a silence, ...) go out through the chat stand-in (chat.ChatServer.sendSystem).
 *
 * Like every part of the Store, it is made on first use and dropped by Store.reset(); its methods
 * run under the Store's lock (the callers synchronize on Store.get()).
 */
public final class FriendsStore {

    /** A friendship of a role with another role of the same interest, kept for both sides. */
    public static final class Friend {
        public final long rid;
        public final long addTime;
        /** How they became friends: 1 an accepted application, 2 following each other. */
        public final int source;

        Friend(long rid, long addTime, int source) {
            this.rid = rid;
            this.addTime = addTime;
            this.source = source;
        }
    }

    /** A friend application that the other role has not answered yet. */
    public static final class Application {
        public final long fromRid;
        public final long toRid;
        public final String verifyCode;
        public final String message;
        public final long time;

        Application(long fromRid, long toRid, String verifyCode, String message, long time) {
            this.fromRid = fromRid;
            this.toRid = toRid;
            this.verifyCode = verifyCode;
            this.message = message;
            this.time = time;
        }
    }

    /** A role's last reported position. */
    public static final class Position {
        public final long rid;
        public final double lat;
        public final double lng;
        public final long time;

        Position(long rid, double lat, double lng, long time) {
            this.rid = rid;
            this.lat = lat;
            this.lng = lng;
            this.time = time;
        }
    }

    /** One name and number of an uploaded address book. */
    public static final class PhoneEntry {
        public final String mobile;
        public final String name;

        PhoneEntry(String mobile, String name) {
            this.mobile = mobile;
            this.name = name;
        }
    }

    /** A phone number a role invited to the app. */
    public static final class MobileInvite {
        public final long fromRid;
        public final String mobile;
        public final int invitePower;
        public final long time;

        MobileInvite(long fromRid, String mobile, int invitePower, long time) {
            this.fromRid = fromRid;
            this.mobile = mobile;
            this.invitePower = invitePower;
            this.time = time;
        }
    }

    private long lastTime;
    /** follower rid -> (followed rid -> since). */
    final Map<Long, Map<Long, Long>> follows = new LinkedHashMap<>();
    /** rid -> (friend rid -> friendship), both ways. */
    final Map<Long, Map<Long, Friend>> friends = new HashMap<>();
    /** "from>to" -> the open application. */
    final Map<String, Application> applications = new LinkedHashMap<>();
    /** "uid/imei" -> the address book uploaded from that device. */
    final Map<String, List<PhoneEntry>> addressBooks = new HashMap<>();
    final List<MobileInvite> mobileInvites = new ArrayList<>();
    final Map<Long, Position> nearby = new LinkedHashMap<>();
    final Map<Long, Position> radar = new LinkedHashMap<>();
    /** Interest id -> the tags a role of it can pick. */
    final Map<Long, List<String>> tagCatalogue = new HashMap<>();

    FriendsStore() {
        tagCatalogue.put(1L, new ArrayList<>(Arrays.asList(
                "Day hikes", "Camping", "Climbing", "Trail running", "Cycling", "Kayaking", "Bird watching")));
        tagCatalogue.put(2L, new ArrayList<>(Arrays.asList(
                "Portraits", "Landscapes", "Street", "Film", "Wildlife", "Night sky")));
    }

    public static FriendsStore get() {
        return Store.get().part(FriendsStore.class);
    }

    /** The current time in ms, later than every time given before (the lists page on it). */
    long now() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    // ---- follows and friends

    public boolean follows(long fromRid, long toRid) {
        Map<Long, Long> m = follows.get(fromRid);
        return m != null && m.containsKey(toRid);
    }

    /** When fromRid began to follow toRid, or null. */
    Long followedSince(long fromRid, long toRid) {
        Map<Long, Long> m = follows.get(fromRid);
        return m == null ? null : m.get(toRid);
    }

    void follow(long fromRid, long toRid) {
        follows.computeIfAbsent(fromRid, k -> new LinkedHashMap<>()).putIfAbsent(toRid, now());
    }

    void unfollow(long fromRid, long toRid) {
        Map<Long, Long> m = follows.get(fromRid);
        if (m != null) {
            m.remove(toRid);
        }
    }

    /** The roles rid follows, toRid -> since. */
    Map<Long, Long> following(long rid) {
        Map<Long, Long> m = follows.get(rid);
        return m == null ? new LinkedHashMap<>() : new LinkedHashMap<>(m);
    }

    /** The roles that follow rid, follower -> since. */
    Map<Long, Long> followers(long rid) {
        Map<Long, Long> out = new LinkedHashMap<>();
        for (Map.Entry<Long, Map<Long, Long>> e : follows.entrySet()) {
            Long since = e.getValue().get(rid);
            if (since != null) {
                out.put(e.getKey(), since);
            }
        }
        return out;
    }

    public boolean areFriends(long a, long b) {
        Map<Long, Friend> m = friends.get(a);
        return m != null && m.containsKey(b);
    }

    /** Makes a and b friends (unless they are) and drops the applications between them. */
    void makeFriends(long a, long b, int source) {
        if (!areFriends(a, b)) {
            long time = now();
            friends.computeIfAbsent(a, k -> new LinkedHashMap<>()).put(b, new Friend(b, time, source));
            friends.computeIfAbsent(b, k -> new LinkedHashMap<>()).put(a, new Friend(a, time, source));
        }
        applications.remove(a + ">" + b);
        applications.remove(b + ">" + a);
    }

    void unfriend(long a, long b) {
        Map<Long, Friend> m = friends.get(a);
        if (m != null) {
            m.remove(b);
        }
        m = friends.get(b);
        if (m != null) {
            m.remove(a);
        }
    }

    List<Friend> friendsOf(long rid) {
        Map<Long, Friend> m = friends.get(rid);
        return m == null ? new ArrayList<>() : new ArrayList<>(m.values());
    }

    Friend friendship(long rid, long other) {
        Map<Long, Friend> m = friends.get(rid);
        return m == null ? null : m.get(other);
    }

    Application application(long fromRid, long toRid) {
        return applications.get(fromRid + ">" + toRid);
    }

    Application apply(long fromRid, long toRid, String verifyCode, String message) {
        Application a = new Application(fromRid, toRid, verifyCode, message, now());
        applications.put(fromRid + ">" + toRid, a);
        return a;
    }

    // ---- address books and invites

    void putAddressBook(long uid, String imei, List<PhoneEntry> entries) {
        addressBooks.put(uid + "/" + imei, entries);
    }

    List<PhoneEntry> addressBook(long uid, String imei) {
        List<PhoneEntry> list = addressBooks.get(uid + "/" + imei);
        return list == null ? new ArrayList<>() : list;
    }

    public List<MobileInvite> mobileInvites() {
        synchronized (Store.get()) {
            return new ArrayList<>(mobileInvites);
        }
    }

    /** Sets the tags a role of the interest can pick (the server's catalogue for it). */
    public void putTagCatalogue(long iid, List<String> tags) {
        synchronized (Store.get()) {
            tagCatalogue.put(iid, new ArrayList<>(tags));
        }
    }

    // ---- positions

    void putPosition(Map<Long, Position> where, long rid, double lat, double lng) {
        where.put(rid, new Position(rid, lat, lng, now()));
    }

    /** Metres between two points on the earth (haversine). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- system messages

    /**
     * Sends the account of the role toRid a system message through the chat stand-in: syscode and
     * its arguments, where the one argument object is named argName (as MessageService reads it)
     * and "cid" repeats the argument's circle id, if any.
     */
    void sendSystemMessage(long toRid, int syscode, String argName, Map<String, Object> argument) {
        Store.Role to = Store.get().role(toRid);
        if (to == null) {
            return;
        }
        Map<String, Object> arguments = new LinkedHashMap<>();
        if (argument.get("cid") != null) {
            arguments.put("cid", String.valueOf(argument.get("cid")));
        }
        arguments.put(argName, argument);
        ChatServer.get().sendSystem(to.uid, syscode, arguments);
    }
}
