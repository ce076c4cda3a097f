package com.zenvolio.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.LinkedHashMap;

/**
 * Part of the stand-in for the app's API servers (see ApiServer): what the live video server
 * keeps (VideoEndpoints), the live rooms with the files the app announced for them: the cover
 * and the TS segments in object storage, by their playlist index. It lives in the Store
 * (Store.reset() drops it).
 */
public final class VideoStore {

    /** One TS segment of a room: its object storage URL and its length in milliseconds. */
    public static final class Segment {
        public final int index;
        public final String url;
        public final int durationMs;

        Segment(int index, String url, int durationMs) {
            this.index = index;
            this.url = url;
            this.durationMs = durationMs;
        }
    }

    /** A live room: made by online.create, filled by online.upload, ended by online.end. */
    public static final class Room {
        public final String roomNo;
        public final long rid;
        public final long uid;
        public final long iid;
        public String title;
        public String summary;
        public String cover;
        public String areaId;
        public double longitude;
        public double latitude;
        public final long createdAt = System.currentTimeMillis();
        public boolean ended;
        public long endedAt;
        public int playTimes;
        /** Segments by playlist index (the order they play in, whatever order they came in). */
        public final TreeMap<Integer, Segment> segments = new TreeMap<>();

        Room(String roomNo, long rid, long uid, long iid) {
            this.roomNo = roomNo;
            this.rid = rid;
            this.uid = uid;
            this.iid = iid;
        }

        /** The length of what was recorded, in milliseconds. */
        public long durationMs() {
            long sum = 0;
            for (Segment s : segments.values()) {
                sum += s.durationMs;
            }
            return sum;
        }
    }

    private final Map<String, Room> rooms = new LinkedHashMap<>();

    VideoStore() {
    }

    private static VideoStore of(Store store) {
        return store.part(VideoStore.class);
    }

    /** The room with this number, or null. */
    public static Room room(String roomNo) {
        Store store = Store.get();
        synchronized (store) {
            return of(store).rooms.get(roomNo);
        }
    }

    /** Every room, oldest first. */
    public static List<Room> rooms() {
        Store store = Store.get();
        synchronized (store) {
            return new ArrayList<>(of(store).rooms.values());
        }
    }

    /** Makes a room under roomNo, or under a new number when roomNo is null. */
    static Room create(String roomNo, long rid, long uid, long iid) {
        Store store = Store.get();
        synchronized (store) {
            String no = roomNo != null ? roomNo : "R" + store.nextId();
            Room room = new Room(no, rid, uid, iid);
            of(store).rooms.put(no, room);
            return room;
        }
    }

    static void delete(String roomNo) {
        Store store = Store.get();
        synchronized (store) {
            of(store).rooms.remove(roomNo);
        }
    }

    static void addSegment(Room room, int index, String url, int durationMs) {
        synchronized (Store.get()) {
            room.segments.put(index, new Segment(index, url, durationMs));
        }
    }
}
