package com.zenvolio.stub.chat;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in for the app's chat socket server (see ChatServer): what the chat server
 * keeps, as a part of the API stand-in's Store (Store.get().part(ChatStore.class), dropped by
 * Store.reset()). It holds every message it relayed, the messages each user has not marked read
 * yet (the connector's "enter" answers them as offline messages), the group channels with their
 * members, and the group chats each role saved to its contact list. Callers synchronize on
 * Store.get().
 */
public final class ChatStore {

    /** A member of a group channel, in the fields of the app's GroupChatMember. */
    public static final class Member {
        public long uid;
        public long rid;
        public String nick_name;
        public String avatar;
        public long addTime;
    }

    /** A group channel. */
    public static final class Channel {
        public final String cid;
        /** The uid of the user who made the group. */
        public final long master;
        public final long iid;
        public String name = "";
        public String logo = "";
        public final Map<Long, Member> members = new LinkedHashMap<>();

        Channel(String cid, long master, long iid) {
            this.cid = cid;
            this.master = master;
            this.iid = iid;
        }
    }

    final Map<Long, JsonObject> messages = new HashMap<>();
    final Map<Long, Set<Long>> unread = new HashMap<>();
    final Map<String, Channel> channels = new LinkedHashMap<>();
    /** For each role id, the group channel ids it saved to its contact list. */
    final Map<Long, Set<String>> savedGroups = new HashMap<>();
    private long lastDate;

    ChatStore() {
    }

    /** A time for a new message: now, and later than every earlier one. */
    long nextDate() {
        lastDate = Math.max(System.currentTimeMillis(), lastDate + 1);
        return lastDate;
    }

    /** Keeps the message for each recipient until that recipient marks it read. */
    void keep(long id, JsonObject message, Iterable<Long> recipients) {
        messages.put(id, message);
        for (Long uid : recipients) {
            unread.computeIfAbsent(uid, k -> new LinkedHashSet<>()).add(id);
        }
    }

    /** The messages the user has not marked read, oldest first. */
    public List<JsonObject> unreadOf(long uid) {
        List<JsonObject> out = new ArrayList<>();
        for (Long id : unread.getOrDefault(uid, Set.of())) {
            out.add(messages.get(id));
        }
        return out;
    }

    void markRead(long uid, Iterable<Long> ids) {
        Set<Long> pending = unread.get(uid);
        if (pending != null) {
            for (Long id : ids) {
                pending.remove(id);
            }
        }
    }

    /** The group channel ids the role saved to its contact list (the set itself). */
    public Set<String> savedGroups(long roleId) {
        return savedGroups.computeIfAbsent(roleId, k -> new LinkedHashSet<>());
    }

    public Channel channel(String cid) {
        return channels.get(cid);
    }

    public List<Channel> channels() {
        return new ArrayList<>(channels.values());
    }
}
