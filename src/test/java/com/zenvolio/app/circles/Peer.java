package com.zenvolio.app.circles;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvolio.stub.Store;
import com.zenvolio.stub.chat.ChatStore;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.nio.charset.StandardCharsets;

/**
 * Another user of the community on another phone: it calls the API (through the stand-in, as the
 * app's requests go) with its own access token, the way its app would.
 */
final class Peer {
    final Store.Role role;
    final String token;

    Peer(Store.Role role) {
        this.role = role;
        Store store = Store.get();
        synchronized (store) {
            token = store.issueToken(store.account(role.uid));
        }
    }

    /** A user with a role of the nickname in the community, its login name the phone number. */
    static Peer of(String nickname, String phone, int sex) {
        return new Peer(Circles.user(nickname, phone, sex));
    }

    /** A GET of the url with the query made of name/value pairs; the answer must be a success. */
    JsonObject get(String url, Object... params) {
        return ok(call("GET", url + "?" + form(params), null));
    }

    /** A form POST; the answer must be a success. */
    JsonObject post(String url, Object... params) {
        return ok(call("POST", url, form(params)));
    }

    /** A form POST whose answer is returned as it is. */
    JsonObject postRaw(String url, Object... params) {
        return call("POST", url, form(params));
    }

    private static JsonObject ok(JsonObject answer) {
        if (!answer.get("success").getAsBoolean()) {
            throw new AssertionError("the stand-in refused: " + answer);
        }
        return answer;
    }

    private JsonObject call(String method, String url, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Authorization", "bearer " + token);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                in.transferTo(bytes);
                return JsonParser.parseString(bytes.toString(StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new AssertionError(method + " " + url + ": " + e, e);
        }
    }

    private String form(Object... params) {
        StringBuilder sb = new StringBuilder("baseRoleId=" + role.id);
        for (int i = 0; i + 1 < params.length; i += 2) {
            sb.append('&').append(params[i]).append('=')
                    .append(URLEncoder.encode(String.valueOf(params[i + 1]), StandardCharsets.UTF_8));
        }
        return sb.toString();
    }

    static final String CLUBAPP = "http://api.clubapp.example/v1/";
    static final String SERVICE = "http://api.service.example/v1/";

    /** The arguments of the system messages of the syscode that reached this user's phone. */
    List<JsonObject> systemMessages(int syscode) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (Store.get()) {
            for (JsonObject m : Store.get().part(ChatStore.class).unreadOf(role.uid)) {
                JsonObject content = m.getAsJsonObject("content");
                if (m.get("flag").getAsInt() == 2 && content.get("syscode").getAsInt() == syscode) {
                    JsonObject args = content.getAsJsonObject("arguments");
                    for (String key : args.keySet()) {
                        if (args.get(key).isJsonObject()) {
                            out.add(args.getAsJsonObject(key));
                        }
                    }
                }
            }
        }
        return out;
    }

    /** Sets the join type of the circle: 1 anyone, 2 with the managers' consent, 3 nobody. */
    void setJoinType(long cid, int type) {
        post(SERVICE + "clubs/update_type", "cid", cid, "intoType", type);
    }

    /** Asks to join the circle (joins at once when anyone may). */
    void join(long cid) {
        post(CLUBAPP + "clubs/members/apply", "cid", cid);
    }

    /** This user asks other to be friends, and other accepts on its phone (with the request's code). */
    void befriend(Peer other) {
        get(SERVICE + "friends/apply", "applyId", other.role.id, "message", "Hi, I am " + role.nickname);
        JsonObject request = null;
        for (JsonObject m : other.systemMessages(30001)) {
            if (m.get("rid").getAsLong() == role.id) {
                request = m;
            }
        }
        other.post(SERVICE + "friends/accept", "friendsId", role.id, "verifyCode", request.get("verifyCode").getAsString());
    }

    /** Creates a circle at the place (its creator this peer) and returns its id. */
    long createCircle(String name, double lat, double lng) {
        JsonObject answer = post("http://api.clubapp.example/v1/clubs/create", "clubName", name,
                "imgPath", "http://images.example/clubs/" + name.replace(' ', '_') + ".png",
                "lat", lat, "lng", lng, "interestId", Circles.IID);
        return answer.getAsJsonObject("club").get("id").getAsLong();
    }
}
