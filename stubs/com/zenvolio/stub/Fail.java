package com.zenvolio.stub;

import java.util.Map;

/**
 * Part of the stand-in for the app's API servers (see ApiServer): thrown by an endpoint (or a
 * helper it calls, such as StubRequest.account()) to answer a failure body at once; ApiServer
 * sends the body as JSON with the given HTTP status (200 unless told, as the API's failures are
 * answered in the body).
 */
public final class Fail extends RuntimeException {

    private static final long serialVersionUID = 1L;

    final int status;
    final Map<String, Object> body;

    public Fail(Map<String, Object> body) {
        this(200, body);
    }

    public Fail(int status, Map<String, Object> body) {
        super(String.valueOf(body.get("subMsg")), null, false, false);
        this.status = status;
        this.body = body;
    }
}
