package com.zenvolio.app.events;

import com.google.gson.Gson;
import com.zenvolio.stub.Store;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * What other users' apps send to the stand-in (their get-togethers, notes, ...), as the app's
 * requests send it: a form POST with the user's token.
 */
final class SeedHelper {

    private SeedHelper() {
    }

    /** POSTs the form (name, value, ...) as the user of the role; answers the JSON answer. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> post(Store.Role role, String url, String... nameValues) {
        try {
            Store.Account account = Store.get().account(role.uid);
            String token = Store.get().issueToken(account);
            StringBuilder body = new StringBuilder("rid=" + role.id + "&iid=" + role.interestId + "&uid=" + role.uid);
            for (int i = 0; i + 1 < nameValues.length; i += 2) {
                body.append('&').append(URLEncoder.encode(nameValues[i], StandardCharsets.UTF_8)).append('=')
                        .append(URLEncoder.encode(nameValues[i + 1], StandardCharsets.UTF_8));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Authorization", "bearer " + token);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), Map.class);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The role publishes a get-together for the day after tomorrow; answers its id. */
    static long mate(Store.Role leader, String title, String address, String tag) {
        Map<String, Object> answer = post(leader, "https://api.service.example/v1/mate/create",
                "title", title, "address", address, "startTime", String.valueOf(System.currentTimeMillis() + 2 * 86400000L),
                "poster", "http://images.example/covers/" + title.replace(' ', '-') + ".png", "leaderName", leader.nickname,
                "costType", "2", "mateNum", "2", "mateType", "1", "tags", tag, "dataType", "2",
                "introduce", "[{\"type\":1,\"content\":\"Bring water\"}]");
        return ((Number) answer.get("id")).longValue();
    }

    /** The role signs up for the event on its page (the page's form, as a browser posts it). */
    static void joinEvent(Store.Role role, long eventId, String name, int people) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://www.events.example/site/app/activity/join?aid=" + eventId)
                    .openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(("rid=" + role.id + "&uid=" + role.uid + "&name=" + URLEncoder.encode(name, StandardCharsets.UTF_8)
                        + "&phone=13700000000&joinNum=" + people).getBytes(StandardCharsets.UTF_8));
            }
            if (c.getResponseCode() != 200) {
                throw new AssertionError("sign-up failed: " + c.getResponseCode());
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The role writes a note (waiting for review); answers its id. */
    static long note(Store.Role writer, String title) {
        Map<String, Object> answer = post(writer, "https://api.notesvc.example/v1/activity/note/add/app",
                "title", title, "image", "http://images.example/covers/" + title.replace(' ', '-') + ".png",
                "desc", "A short trip", "tags", "Trip", "tripDur", "2",
                "content", "[{\"type\":1,\"content\":\"We walked around the lakes\"}]");
        return Long.parseLong(String.valueOf(answer.get("noteId")));
    }
}
