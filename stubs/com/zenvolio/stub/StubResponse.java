package com.zenvolio.stub;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the stand-in for the app's API servers (see ApiServer): the answer of an endpoint, a
 * status, header fields and a body. ApiServer adds Content-Length, Date and Connection.
 */
public final class StubResponse {

    final int status;
    final Map<String, String> headers = new LinkedHashMap<>();
    final byte[] body;

    private StubResponse(int status, String contentType, byte[] body) {
        this.status = status;
        this.body = body == null ? new byte[0] : body;
        if (contentType != null) {
            headers.put("Content-Type", contentType);
        }
    }

    /** 200 with the object (a map, a list, ...) as JSON. */
    public static StubResponse json(Object body) {
        return json(200, body);
    }

    public static StubResponse json(int status, Object body) {
        return new StubResponse(status, "application/json; charset=UTF-8",
                Json.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    public static StubResponse bytes(int status, String contentType, byte[] body) {
        return new StubResponse(status, contentType, body);
    }

    public static StubResponse text(int status, String contentType, String body) {
        return new StubResponse(status, contentType, body.getBytes(StandardCharsets.UTF_8));
    }

    /** A status without a body. */
    public static StubResponse empty(int status) {
        return new StubResponse(status, null, null);
    }

    public StubResponse header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public int status() {
        return status;
    }

    public byte[] body() {
        return body;
    }
}
