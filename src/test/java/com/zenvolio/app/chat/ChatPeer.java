package com.zenvolio.app.chat;

import com.zenvolio.app.activity.ChatActivity;
import com.zenvolio.app.network.websocket.protocol.MetallicaMessage.Message;
import com.zenvolio.app.network.websocket.socket.MetallicaClient;
import com.zenvolio.stub.Store;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The second user of a chat test: another device of another account, on the app's own socket
 * client (MetallicaClient), that signs in at the gate and the connector of the chat stand-in as
 * the app does, receives the pushes meant for it and sends what the test tells it to.
 */
final class ChatPeer {
    final Store.Role role;
    final String token;
    final List<JSONObject> received = new CopyOnWriteArrayList<>();
    private MetallicaClient connector;

    private ChatPeer(Store.Role role, String token) {
        this.role = role;
        this.token = token;
    }

    /** A user with an account and a role of the nickname, signed in on a second device. */
    static ChatPeer signIn(String nickname) throws Exception {
        Store.Role role = Chats.user(nickname);
        String token;
        Store store = Store.get();
        synchronized (store) {
            token = store.issueToken(store.account(role.uid));
        }
        ChatPeer peer = new ChatPeer(role, token);
        peer.connect();
        return peer;
    }

    /** Another phone of the role's account, signed in with a token of its own (not yet connected). */
    static ChatPeer of(Store.Role role) {
        Store store = Store.get();
        synchronized (store) {
            return new ChatPeer(role, store.issueToken(store.account(role.uid)));
        }
    }

    void connect() throws Exception {
        CompletableFuture<JSONObject> entry = new CompletableFuture<>();
        MetallicaClient gate = new MetallicaClient(com.zenvolio.app.app.AppApplication.gateAction, 3014);
        gate.setOnErrorHandler(entry::completeExceptionally);
        gate.setOnHandshakeSuccessHandler(paras -> {
            try {
                gate.request("gate.gateHandler.queryEntry", new JSONObject().put("uid", role.uid).toString(),
                        m -> entry.complete(m.getBodyJson()));
            } catch (Exception e) {
                entry.completeExceptionally(e);
            }
        });
        gate.connect();
        JSONObject address = entry.get(10, TimeUnit.SECONDS);
        gate.close();
        CompletableFuture<JSONObject> entered = new CompletableFuture<>();
        connector = new MetallicaClient(address.getString("host"), address.getInt("port"));
        connector.on("onMessage", m -> received.add(m.getBodyJson()));
        connector.setOnErrorHandler(entered::completeExceptionally);
        connector.setOnHandshakeSuccessHandler(paras -> {
            try {
                connector.request("connector.entryHandler.enter", new JSONObject().put("uid", role.uid)
                        .put("token", token).toString(), m -> entered.complete(m.getBodyJson()));
            } catch (Exception e) {
                entered.completeExceptionally(e);
            }
        });
        connector.connect();
        JSONObject answer = entered.get(10, TimeUnit.SECONDS);
        if (answer.optInt("code") != 200) {
            throw new AssertionError("the peer could not enter: " + answer);
        }
        JSONArray unread = answer.optJSONArray("unReadMsg");
        for (int i = 0; unread != null && i < unread.length(); i++) {
            received.add(unread.getJSONObject(i));
        }
    }

    /** The private channel between this user and the role, as the app names it. */
    String channelWith(Store.Role other) {
        return ChatActivity.buildP2PChannelIdForRoles(other.uid, other.id, role.uid, role.id);
    }

    /** Sends a chat message of the body (type and fields of MessageBody) to the channel; the reply. */
    JSONObject send(String cid, int scope, JSONObject body) throws Exception {
        long now = System.currentTimeMillis();
        body.put("time", now);
        JSONObject sender = new JSONObject().put("uid", role.uid).put("roleID", role.id)
                .put("interestID", role.interestId).put("nick_name", role.nickname).put("avatar", role.imgPath);
        JSONObject message = new JSONObject().put("scope", scope).put("content", new JSONObject()
                .put("sender", sender).put("body", body).put("cid", cid).put("tempID", now));
        return request("chat.chatHandler.send", message);
    }

    JSONObject request(String route, JSONObject body) throws Exception {
        CompletableFuture<Message> reply = new CompletableFuture<>();
        connector.request(route, body.toString(), reply::complete);
        return reply.get(10, TimeUnit.SECONDS).getBodyJson();
    }

    /** The chat messages (flag 1) received so far whose body is of the type. */
    List<JSONObject> chats(int type) {
        List<JSONObject> out = new java.util.ArrayList<>();
        for (JSONObject m : received) {
            JSONObject content = m.optJSONObject("content");
            if (m.optInt("flag") == 1 && content != null && content.optJSONObject("body").optInt("type") == type) {
                out.add(m);
            }
        }
        return out;
    }

    /** The system messages (flag 2) received so far with the syscode. */
    List<JSONObject> system(int syscode) {
        List<JSONObject> out = new java.util.ArrayList<>();
        for (JSONObject m : received) {
            JSONObject content = m.optJSONObject("content");
            if (m.optInt("flag") == 2 && content != null && content.optInt("syscode") == syscode) {
                out.add(m);
            }
        }
        return out;
    }

    void close() {
        if (connector != null) {
            connector.close();
        }
    }
}
