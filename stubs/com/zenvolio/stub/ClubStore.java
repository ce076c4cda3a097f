package com.zenvolio.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's API servers (see ApiServer): what ClubEndpoints keeps, the
 * circles (clubs) with their members, open join applications, invitations and silences. It lives in
 * the Store (Store.reset() drops it), and its methods run under the Store's lock.
 *
 * A member's club role: 1 the creator, 2 a manager, 3 an ordinary member; 4 is what the answers
 * give a role that is no member. The rules of who may do what are ClubEndpoints'.
 */
public final class ClubStore {

    public static final int CREATOR = 1;
    public static final int MANAGER = 2;
    public static final int MEMBER = 3;
    public static final int OUTSIDER = 4;

    /** Join types (into_type): 1 anyone joins at once, 2 the creator or a manager accepts, 3 nobody joins. */
    public static final int JOIN_FREE = 1;
    public static final int JOIN_VERIFY = 2;
    public static final int JOIN_CLOSED = 3;

    public static final class Club {
        public final long id;
        public final long interestId;
        public final long creatorRid;
        public final long createDate;
        public String name;
        public String imgPath;
        public String desc;
        public String announcement;
        public String noticeImg;
        public Long noticeTime;
        public double lat;
        public double lng;
        public String loc;
        public int intoType = JOIN_VERIFY;
        public int type = 1;
        public int status = 1;
        /** rid -> membership, in the order they joined. */
        final Map<Long, Member> members = new LinkedHashMap<>();
        /** rid of the applicant -> verify code of the open application. */
        final Map<Long, String> applications = new LinkedHashMap<>();
        /** rid of the invited role -> the invitation. */
        final Map<Long, Invite> invites = new LinkedHashMap<>();
        /** rid -> silence; rid 0 is the whole circle. */
        final Map<Long, Silence> silences = new LinkedHashMap<>();

        Club(long id, long interestId, long creatorRid, long createDate) {
            this.id = id;
            this.interestId = interestId;
            this.creatorRid = creatorRid;
            this.createDate = createDate;
        }

        public Member member(long rid) {
            return members.get(rid);
        }

        public List<Member> members() {
            return new ArrayList<>(members.values());
        }

        /** The role's club role, OUTSIDER for one that is no member. */
        public int clubRole(long rid) {
            Member m = members.get(rid);
            return m == null ? OUTSIDER : m.clubRole;
        }
    }

    public static final class Member {
        public final long rid;
        /** When the role joined, in ms; unique in the store, as the member list pages on it. */
        public final long addTime;
        public int clubRole;

        Member(long rid, long addTime, int clubRole) {
            this.rid = rid;
            this.addTime = addTime;
            this.clubRole = clubRole;
        }
    }

    public static final class Invite {
        public final long fromRid;
        public final String verifyCode;

        Invite(long fromRid, String verifyCode) {
            this.fromRid = fromRid;
            this.verifyCode = verifyCode;
        }
    }

    /** A silence: a member (or with rid 0 the whole circle) may not speak until end. */
    public static final class Silence {
        public final long rid;
        public final long start;
        /** The length asked for in ms; 0 for no end (the whole circle). */
        public final long waitTime;

        Silence(long rid, long start, long waitTime) {
            this.rid = rid;
            this.start = start;
            this.waitTime = waitTime;
        }

        public long end() {
            return waitTime == 0 ? Long.MAX_VALUE : start + waitTime;
        }
    }

    private final Map<Long, Club> clubs = new LinkedHashMap<>();

    public static ClubStore get() {
        return Store.get().part(ClubStore.class);
    }

    Club create(long interestId, Store.Role creator, String name) {
        long now = FriendsStore.get().now();
        Club c = new Club(Store.get().nextId(), interestId, creator.id, now);
        c.name = name;
        c.members.put(creator.id, new Member(creator.id, now, CREATOR));
        clubs.put(c.id, c);
        return c;
    }

    public Club club(long id) {
        return clubs.get(id);
    }

    public List<Club> clubs() {
        return new ArrayList<>(clubs.values());
    }

    Member addMember(Club c, long rid) {
        Member m = c.members.get(rid);
        if (m == null) {
            m = new Member(rid, FriendsStore.get().now(), MEMBER);
            c.members.put(rid, m);
        }
        c.applications.remove(rid);
        c.invites.remove(rid);
        return m;
    }

    void removeMember(Club c, long rid) {
        c.members.remove(rid);
        c.silences.remove(rid);
    }

    /** The silences still running at now, the whole circle's first; ended ones are dropped. */
    public List<Silence> silences(Club c, long now) {
        List<Silence> out = new ArrayList<>();
        c.silences.values().removeIf(s -> s.end() <= now);
        Silence all = c.silences.get(0L);
        if (all != null) {
            out.add(all);
        }
        for (Silence s : c.silences.values()) {
            if (s.rid != 0) {
                out.add(s);
            }
        }
        return out;
    }

    void silence(Club c, long rid, long start, long waitTime) {
        c.silences.put(rid, new Silence(rid, start, waitTime));
    }

    /** The clubs the role belongs to, latest joined first. */
    List<Club> clubsOf(long rid) {
        List<Club> out = new ArrayList<>();
        for (Club c : clubs.values()) {
            if (c.members.containsKey(rid)) {
                out.add(c);
            }
        }
        out.sort((a, b) -> Long.compare(b.member(rid).addTime, a.member(rid).addTime));
        return out;
    }
}
