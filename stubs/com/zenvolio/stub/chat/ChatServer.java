package com.zenvolio.stub.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvolio.stub.Json;
import com.zenvolio.stub.Store;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the app's chat socket server (the gate and the connector that the app's
 * MetallicaApi talks to), which can't be had here. It relays messages between the connected users
 * for real and keeps what it relays in ChatStore.
 * <p>
 * Two WebSocket servers on 127.0.0.1, each on a free port: the gate answers
 * "gate.gateHandler.queryEntry" with the connector's host and port; the connector takes
 * "connector.entryHandler.enter" (uid and the access token that the API stand-in gave at login;
 * a token that is not the uid's answers code 403) and the "chat.chatHandler.*" routes: send,
 * updateReadFlag, createGroupChannel, getChannelInfo, addMembersToChannel, kickChannel and
 * updateChannelInfo. A chat message goes to every other user of its channel (the two users a
 * "CHANNEL_P2P_&lt;rid&gt;-&lt;rid&gt;_&lt;uid&gt;_&lt;uid&gt;" channel names, a group channel's
 * members, a circle channel's members from a MemberSource), as a push on "onMessage" when the user
 * is connected; every user keeps it until they mark it read, and "enter" answers the unread ones
 * as "unReadMsg". Group changes go out as system messages (flag 2, syscodes 10001 to 10004). A
 * second "enter" of a uid kicks the first connection (a login on another device).
 * <p>
 * The app reaches the gate at its own address (AppApplication.gateAction, port 3014), unchanged:
 * its socket's opening handshake goes through the JVM's HTTP proxy, the API stand-in, which
 * tunnels a CONNECT for the gate's name (the setting stub.chat.gate, "gate.finger.press:3014"
 * unless set) to the gate. The heartbeat interval that the handshake gives is the setting
 * stub.chat.heartbeat (seconds, 10 unless set); a connection silent for two intervals is closed.
 * <p>
 * Started once per class loader with the API stand-in (ChatEndpoints); a server that another
 * class loader of this JVM started is stopped first, and started again when its loader's tests
 * come back.
 */
public final class ChatServer {

    public static final String GATE_DEFAULT = "gate.finger.press:3014";
    private static final String THREAD = "stub-chat-server";
    private static ChatServer running;

    /** Gives the users of a channel that another part of the stand-in keeps (a circle's chat). */
    public interface MemberSource {
        /** The uids of the channel's users, or null when the channel is not one of this source's. */
        Collection<Long> membersOf(String cid);
    }

    private final Node gate = new Node(true);
    private final Node connector = new Node(false);
    private final Map<Long, WebSocket> online = new ConcurrentHashMap<>();
    private volatile MemberSource memberSource;
    private ChatStore storeSeen;
    private Thread watchdog;

    private ChatServer() {
    }

    /** Starts the gate and the connector unless they run already in this class loader. */
    public static synchronized ChatServer start() {
        if (running != null && running.watchdog.isAlive()) {
            return running;
        }
        stopOtherLoaders();
        ChatServer server = new ChatServer();
        server.gate.open();
        server.connector.open();
        server.watchdog = new Thread(server::watch, THREAD);
        server.watchdog.setDaemon(true);
        server.watchdog.start();
        running = server;
        return server;
    }

    /** The running server, started if need be. */
    public static ChatServer get() {
        return start();
    }

    /** "host:port" of the app's gate, which the API stand-in tunnels to the gate (stub.chat.gate). */
    public static String gateName() {
        return System.getProperty("stub.chat.gate", GATE_DEFAULT);
    }

    public InetSocketAddress gateAddress() {
        return new InetSocketAddress(InetAddress.getLoopbackAddress(), gate.getPort());
    }

    public InetSocketAddress connectorAddress() {
        return new InetSocketAddress(InetAddress.getLoopbackAddress(), connector.getPort());
    }

    /** Where the users of channels that are not this server's own come from (circle chats). */
    public void setMemberSource(MemberSource source) {
        memberSource = source;
    }

    /** Whether the user has a connection that entered. */
    public boolean isOnline(long uid) {
        return online.containsKey(uid);
    }

    /** Ends the user's connection as a lost network would (no kick). */
    public void disconnect(long uid) {
        WebSocket ws = online.remove(uid);
        if (ws != null) {
            ws.closeConnection(1006, "network lost");
        }
    }

    /**
     * Sends the user a system message (flag 2) with the syscode and arguments, as the server does
     * for events of other services (an order's state, a parcel sent, a price cut); the user keeps
     * it until marking it read. Returns the message's id.
     */
    public long sendSystem(long uid, int syscode, Map<String, Object> arguments) {
        JsonObject args = Json.GSON.toJsonTree(arguments).getAsJsonObject();
        synchronized (Store.get()) {
            return system(store(), List.of(uid), syscode, args);
        }
    }

    private static void stopOtherLoaders() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().equals(THREAD) && t.isAlive()) {
                t.interrupt();
            }
        }
    }

    /** Closes silent connections, and every connection once the Store is reset. */
    private void watch() {
        try {
            while (!Thread.currentThread().isInterrupted()) {
                Thread.sleep(500);
                synchronized (Store.get()) {
                    store();
                }
                long now = System.currentTimeMillis();
                for (Node node : new Node[]{gate, connector}) {
                    for (WebSocket ws : node.getConnections()) {
                        Session s = ws.getAttachment();
                        if (s != null && s.heartbeat > 0 && now - s.lastSeen > 2000L * s.heartbeat + 1000) {
                            ws.closeConnection(1006, "heartbeat timeout");
                        }
                    }
                }
            }
        } catch (InterruptedException e) {
            // stopped
        }
        try {
            gate.stop(500);
            connector.stop(500);
        } catch (InterruptedException ignored) {
            // stopping
        }
    }

    /** The chat part of the Store; after a reset, the connections of the old one are closed. */
    private ChatStore store() {
        ChatStore store = Store.get().part(ChatStore.class);
        if (store != storeSeen) {
            if (storeSeen != null) {
                for (WebSocket ws : online.values()) {
                    ws.close(1001, "server reset");
                }
                online.clear();
            }
            storeSeen = store;
        }
        return store;
    }

    // ---- one connection

    private static final class Session {
        final boolean gate;
        volatile long lastSeen = System.currentTimeMillis();
        int heartbeat;
        long uid;

        Session(boolean gate) {
            this.gate = gate;
        }
    }

    private final class Node extends WebSocketServer {
        private final boolean isGate;
        private final CountDownLatch started = new CountDownLatch(1);

        Node(boolean isGate) {
            super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
            this.isGate = isGate;
            setDaemon(true);
            setReuseAddr(true);
        }

        void open() {
            start();
            try {
                if (!started.await(10, TimeUnit.SECONDS)) {
                    throw new IllegalStateException("the chat server stand-in did not start");
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket ws, ClientHandshake handshake) {
            ws.setAttachment(new Session(isGate));
        }

        @Override
        public void onClose(WebSocket ws, int code, String reason, boolean remote) {
            Session s = ws.getAttachment();
            if (s != null && s.uid != 0) {
                online.remove(s.uid, ws);
            }
        }

        @Override
        public void onMessage(WebSocket ws, String message) {
            // the protocol is binary
        }

        @Override
        public void onMessage(WebSocket ws, ByteBuffer frame) {
            Session s = ws.getAttachment();
            s.lastSeen = System.currentTimeMillis();
            for (ChatProtocol.Package p : ChatProtocol.unpack(frame)) {
                switch (p.type) {
                    case ChatProtocol.PKG_HANDSHAKE:
                        s.heartbeat = Integer.getInteger("stub.chat.heartbeat", 10);
                        JsonObject reply = new JsonObject();
                        reply.addProperty("code", 200);
                        JsonObject sys = new JsonObject();
                        sys.addProperty("heartbeat", s.heartbeat);
                        reply.add("sys", sys);
                        ws.send(ChatProtocol.pack(ChatProtocol.PKG_HANDSHAKE, reply.toString()));
                        break;
                    case ChatProtocol.PKG_HEARTBEAT:
                        ws.send(ChatProtocol.pack(ChatProtocol.PKG_HEARTBEAT, (byte[]) null));
                        break;
                    case ChatProtocol.PKG_DATA:
                        ChatProtocol.Message m = ChatProtocol.decode(p.body);
                        JsonObject answer = answer(ws, s, m.route, m.body);
                        if (m.type == ChatProtocol.TYPE_REQUEST) {
                            ws.send(ChatProtocol.pack(ChatProtocol.PKG_DATA,
                                    ChatProtocol.encode(ChatProtocol.TYPE_RESPONSE, m.id, null, answer.toString())));
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        public void onError(WebSocket ws, Exception ex) {
            if (ws == null) {
                started.countDown();
                System.err.println("[chat-stub] " + ex);
            }
        }
    }

    private JsonObject answer(WebSocket ws, Session s, String route, String body) {
        JsonObject in;
        try {
            JsonElement e = JsonParser.parseString(body.isEmpty() ? "{}" : body);
            in = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return code(500);
        }
        try {
            synchronized (Store.get()) {
                ChatStore store = store();
                if (s.gate) {
                    if (!"gate.gateHandler.queryEntry".equals(route)) {
                        return code(500);
                    }
                    JsonObject out = code(200);
                    out.addProperty("host", connectorAddress().getAddress().getHostAddress());
                    out.addProperty("port", connectorAddress().getPort());
                    return out;
                }
                if ("connector.entryHandler.enter".equals(route)) {
                    return enter(ws, s, store, in);
                }
                if (s.uid == 0) {
                    return code(500);
                }
                switch (route) {
                    case "chat.chatHandler.send":
                        return send(s.uid, store, in);
                    case "chat.chatHandler.updateReadFlag":
                        List<Long> ids = new ArrayList<>();
                        if (in.has("msgids")) {
                            for (JsonElement id : in.getAsJsonArray("msgids")) {
                                ids.add(id.getAsLong());
                            }
                        }
                        store.markRead(s.uid, ids);
                        return code(200);
                    case "chat.chatHandler.createGroupChannel":
                        return createGroup(s.uid, store, in);
                    case "chat.chatHandler.getChannelInfo":
                        ChatStore.Channel c = store.channel(str(in, "cid"));
                        return c == null ? code(3005) : channelInfo(c);
                    case "chat.chatHandler.addMembersToChannel":
                        return addMembers(s.uid, store, in);
                    case "chat.chatHandler.kickChannel":
                        return kick(s.uid, store, in);
                    case "chat.chatHandler.updateChannelInfo":
                        return rename(s.uid, store, in);
                    default:
                        return code(500);
                }
            }
        } catch (RuntimeException e) {
            System.err.println("[chat-stub] " + route + ": " + e);
            return code(500);
        }
    }

    private JsonObject enter(WebSocket ws, Session s, ChatStore store, JsonObject in) {
        long uid = lng(in, "uid");
        Store.Account account = Store.get().accountByToken(str(in, "token"));
        if (account == null || account.uid != uid) {
            return code(403);
        }
        s.uid = uid;
        WebSocket old = online.put(uid, ws);
        if (old != null && old != ws) {
            old.send(ChatProtocol.pack(ChatProtocol.PKG_KICK, "{\"reason\":\"kick\"}"));
            old.close(1000, "kick");
        }
        JsonObject out = code(200);
        JsonArray unread = new JsonArray();
        for (JsonObject m : store.unreadOf(uid)) {
            unread.add(m);
        }
        out.add("unReadMsg", unread);
        return out;
    }

    // ---- messages

    private JsonObject send(long uid, ChatStore store, JsonObject in) {
        JsonObject content = in.getAsJsonObject("content");
        String cid = content == null ? null : str(content, "cid");
        Set<Long> users = cid == null ? null : users(store, cid);
        if (users == null || !users.contains(uid)) {
            return code(3005);
        }
        JsonObject sender = content.getAsJsonObject("sender");
        if (sender == null || lng(sender, "uid") != uid) {
            return code(403);
        }
        long id = Store.get().nextId();
        long date = store.nextDate();
        JsonObject message = new JsonObject();
        message.addProperty("id", id);
        message.addProperty("date", date);
        message.addProperty("scope", in.has("scope") ? in.get("scope").getAsInt() : 1);
        message.addProperty("flag", 1);
        message.add("content", content.deepCopy());
        users.remove(uid);
        store.keep(id, message, users);
        push(users, message);
        JsonObject out = code(200);
        out.addProperty("id", id);
        out.addProperty("date", date);
        return out;
    }

    /** The users of a channel, or null when there is no such channel. */
    private Set<Long> users(ChatStore store, String cid) {
        if (cid.startsWith("CHANNEL_P2P_")) {
            String[] parts = cid.split("_");
            if (parts.length == 5) {
                try {
                    return new LinkedHashSet<>(List.of(Long.parseLong(parts[3]), Long.parseLong(parts[4])));
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            return null;
        }
        ChatStore.Channel channel = store.channel(cid);
        if (channel != null) {
            return new LinkedHashSet<>(channel.members.keySet());
        }
        MemberSource source = memberSource;
        Collection<Long> members = source == null ? null : source.membersOf(cid);
        return members == null ? null : new LinkedHashSet<>(members);
    }

    private long system(ChatStore store, Collection<Long> users, int syscode, JsonObject arguments) {
        long id = Store.get().nextId();
        JsonObject message = new JsonObject();
        message.addProperty("id", id);
        message.addProperty("date", store.nextDate());
        message.addProperty("flag", 2);
        JsonObject content = new JsonObject();
        content.addProperty("syscode", syscode);
        content.add("arguments", arguments);
        message.add("content", content);
        store.keep(id, message, users);
        push(users, message);
        return id;
    }

    private void push(Collection<Long> users, JsonObject message) {
        byte[] frame = ChatProtocol.pack(ChatProtocol.PKG_DATA,
                ChatProtocol.encode(ChatProtocol.TYPE_PUSH, 0, "onMessage", message.toString()));
        for (Long uid : users) {
            WebSocket ws = online.get(uid);
            if (ws != null && ws.isOpen()) {
                ws.send(frame);
            }
        }
    }

    // ---- group channels

    private JsonObject createGroup(long uid, ChatStore store, JsonObject in) {
        ChatStore.Channel channel = new ChatStore.Channel("CHANNEL_GROUP_" + Store.get().nextId(), uid, lng(in, "iid"));
        boolean hasMe = false;
        for (JsonElement e : in.getAsJsonArray("members")) {
            ChatStore.Member m = member(e.getAsJsonObject());
            hasMe |= m.uid == uid;
            channel.members.putIfAbsent(m.uid, m);
        }
        if (!hasMe || channel.members.size() < 2) {
            return code(500);
        }
        channel.logo = channel.members.values().iterator().next().avatar;
        store.channels.put(channel.cid, channel);
        List<Long> invited = new ArrayList<>(channel.members.keySet());
        invited.remove(uid);
        JsonObject args = groupArgs(channel);
        args.add("fromUser", Json.GSON.toJsonTree(channel.members.get(uid)));
        args.add("toUsers", Json.GSON.toJsonTree(membersExcept(channel, uid)));
        system(store, invited, 10001, args);
        return channelInfo(channel);
    }

    private JsonObject addMembers(long uid, ChatStore store, JsonObject in) {
        ChatStore.Channel channel = store.channel(str(in, "cid"));
        if (channel == null) {
            return code(3005);
        }
        if (!channel.members.containsKey(uid)) {
            return code(3007);
        }
        List<ChatStore.Member> added = new ArrayList<>();
        for (JsonElement e : in.getAsJsonArray("members")) {
            ChatStore.Member m = member(e.getAsJsonObject());
            if (!channel.members.containsKey(m.uid)) {
                channel.members.put(m.uid, m);
                added.add(m);
            }
        }
        if (!added.isEmpty()) {
            JsonObject args = groupArgs(channel);
            args.add("fromUser", Json.GSON.toJsonTree(channel.members.get(uid)));
            args.add("toUsers", Json.GSON.toJsonTree(added));
            system(store, channel.members.keySet(), 10001, args);
        }
        JsonObject out = code(200);
        out.addProperty("cid", channel.cid);
        out.addProperty("logo", channel.logo);
        out.add("append_members", Json.GSON.toJsonTree(added));
        return out;
    }

    /** A member leaves (uid is their own) or the group's master removes one. */
    private JsonObject kick(long uid, ChatStore store, JsonObject in) {
        ChatStore.Channel channel = store.channel(str(in, "cid"));
        if (channel == null) {
            return code(3005);
        }
        long target = lng(in, "uid");
        ChatStore.Member gone = channel.members.get(target);
        if (gone == null) {
            return code(3007);
        }
        if (target != uid && channel.master != uid) {
            return code(403);
        }
        channel.members.remove(target);
        JsonObject args = groupArgs(channel);
        if (target == uid) {
            args.add("user", Json.GSON.toJsonTree(gone));
            system(store, channel.members.keySet(), 10002, args);
        } else {
            args.add("fromUser", Json.GSON.toJsonTree(channel.members.get(uid)));
            args.add("toUser", Json.GSON.toJsonTree(gone));
            Set<Long> told = new LinkedHashSet<>(channel.members.keySet());
            told.add(target);
            system(store, told, 10004, args);
        }
        return code(200);
    }

    private JsonObject rename(long uid, ChatStore store, JsonObject in) {
        ChatStore.Channel channel = store.channel(str(in, "cid"));
        if (channel == null) {
            return code(3005);
        }
        if (!channel.members.containsKey(uid)) {
            return code(3007);
        }
        JsonObject upsert = in.getAsJsonObject("upsert");
        if (upsert != null && upsert.has("channel_name")) {
            channel.name = upsert.get("channel_name").getAsString();
            JsonObject args = groupArgs(channel);
            args.add("fromUser", Json.GSON.toJsonTree(channel.members.get(uid)));
            args.addProperty("name", channel.name);
            system(store, channel.members.keySet(), 10003, args);
        }
        return code(200);
    }

    private static JsonObject channelInfo(ChatStore.Channel channel) {
        JsonObject out = code(200);
        out.addProperty("id", channel.cid);
        out.addProperty("master", channel.master);
        out.addProperty("logo", channel.logo);
        out.addProperty("channel_name", channel.name);
        out.add("members", Json.GSON.toJsonTree(new ArrayList<>(channel.members.values())));
        return out;
    }

    private static JsonObject groupArgs(ChatStore.Channel channel) {
        JsonObject args = new JsonObject();
        args.addProperty("cid", channel.cid);
        args.addProperty("iid", channel.iid);
        args.addProperty("logo", channel.logo);
        return args;
    }

    private static List<ChatStore.Member> membersExcept(ChatStore.Channel channel, long uid) {
        List<ChatStore.Member> out = new ArrayList<>();
        for (ChatStore.Member m : channel.members.values()) {
            if (m.uid != uid) {
                out.add(m);
            }
        }
        return out;
    }

    private static ChatStore.Member member(JsonObject o) {
        ChatStore.Member m = new ChatStore.Member();
        m.uid = lng(o, "uid");
        m.rid = lng(o, "rid");
        m.nick_name = str(o, "nick_name");
        m.avatar = str(o, "avatar");
        m.addTime = System.currentTimeMillis();
        return m;
    }

    // ---- small things

    private static JsonObject code(int code) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        return o;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static long lng(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null || e.isJsonNull()) {
            return 0;
        }
        try {
            return e.getAsLong();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }
}
