package com.zenvolio.stub;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the stand-in for the app's API servers (see ApiServer): one request as an endpoint sees
 * it. Its parameters are those of the query string and, for a form body
 * (application/x-www-form-urlencoded, as Volley sends its params), those of the body; a name in
 * both takes the body's value. The caller's access token comes from the "token" parameter or the
 * "Authorization: bearer ..." header that the app's requests carry.
 */
public final class StubRequest {

    private final String method;
    private final String scheme;
    private final String host;
    private final int port;
    private final String path;
    private final String query;
    private final Map<String, List<String>> headers;
    private final byte[] body;
    private final Map<String, String> params = new LinkedHashMap<>();
    private String rest = "";

    StubRequest(String method, String scheme, String host, int port, String path, String query,
                Map<String, List<String>> headers, byte[] body) {
        this.method = method;
        this.scheme = scheme;
        this.host = host;
        this.port = port;
        this.path = path;
        this.query = query;
        this.headers = headers;
        this.body = body == null ? new byte[0] : body;
        parseForm(query, params);
        String type = header("Content-Type");
        if (type != null && type.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(this.body, StandardCharsets.UTF_8), params);
        }
    }

    /** Decodes a query string or form body into the map; empty segments ("?&a=1") are skipped. */
    static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            try {
                into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                into.put(name, value); // a stray '%' is taken as it stands
            }
        }
    }

    public String method() {
        return method;
    }

    /** "http" or "https" (a request that came through a CONNECT tunnel). */
    public String scheme() {
        return scheme;
    }

    public String host() {
        return host;
    }

    public int port() {
        return port;
    }

    /** The path without the query string, still URL-encoded. */
    public String path() {
        return path;
    }

    /** The query string without '?', or "" when there is none. */
    public String query() {
        return query == null ? "" : query;
    }

    /** For a route registered as "/prefix/*": what follows "/prefix/" in the path. */
    public String rest() {
        return rest;
    }

    void setRest(String rest) {
        this.rest = rest;
    }

    public String header(String name) {
        List<String> values = headers.get(name.toLowerCase(Locale.ROOT));
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public Map<String, List<String>> headers() {
        return Collections.unmodifiableMap(headers);
    }

    public byte[] body() {
        return body;
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    public <T> T bodyJson(Class<T> type) {
        return Json.GSON.fromJson(bodyText(), type);
    }

    public Map<String, String> params() {
        return Collections.unmodifiableMap(params);
    }

    /** The parameter's value, or null when it is absent. */
    public String param(String name) {
        return params.get(name);
    }

    /** The parameter's value, or def when it is absent or empty. */
    public String param(String name, String def) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? def : v;
    }

    /** The parameter as a number; null when absent, empty or not a number. */
    public Long longParam(String name) {
        String v = params.get(name);
        if (v == null || v.trim().isEmpty()) {
            return null;
        }
        try {
            return Long.valueOf(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public Integer intParam(String name) {
        Long v = longParam(name);
        return v == null ? null : v.intValue();
    }

    /** "true"/"false" (also "1"/"0"); null when absent or empty. */
    public Boolean boolParam(String name) {
        String v = params.get(name);
        if (v == null || v.trim().isEmpty()) {
            return null;
        }
        v = v.trim();
        return "true".equalsIgnoreCase(v) || "1".equals(v);
    }

    /** A comma-separated parameter as a list of numbers (unparsable items are skipped). */
    public List<Long> longListParam(String name) {
        List<Long> out = new ArrayList<>();
        String v = params.get(name);
        if (v == null) {
            return out;
        }
        for (String item : v.split(",")) {
            try {
                out.add(Long.valueOf(item.trim()));
            } catch (NumberFormatException e) {
                // skipped
            }
        }
        return out;
    }

    /**
     * The access token the app sent: the "token" parameter, else the bearer value of the
     * Authorization header; null when neither holds one ("bearer null" holds none).
     */
    public String token() {
        String t = params.get("token");
        if (t != null && !t.trim().isEmpty()) {
            return t.trim();
        }
        String auth = header("Authorization");
        if (auth != null) {
            String a = auth.trim();
            if (a.regionMatches(true, 0, "bearer", 0, 6)) {
                a = a.substring(6).trim();
            }
            if (!a.isEmpty() && !"null".equals(a)) {
                return a;
            }
        }
        return null;
    }

    /** The account of the token, or null when there is no valid token. */
    public Store.Account accountOrNull() {
        return Store.get().accountByToken(token());
    }

    /** The account of the token; a missing or unknown token answers the "log in again" failure. */
    public Store.Account account() {
        Store.Account account = accountOrNull();
        if (account == null) {
            throw new Fail(Json.tokenInvalid());
        }
        return account;
    }

    /**
     * The role the caller acts as: the "baseRoleId" the app adds to each request (query or form)
     * when it is one of the account's roles, else the account's last used role; null when the
     * account has no role yet.
     */
    public Store.Role role() {
        Store.Account account = account();
        Store store = Store.get();
        Long base = longParam("baseRoleId");
        if (base != null) {
            Store.Role r = store.role(base);
            if (r != null && r.uid == account.uid) {
                return r;
            }
        }
        return account.lastUsedRole == null ? null : store.role(account.lastUsedRole);
    }

    @Override
    public String toString() {
        return method + " " + scheme + "://" + host + path + (query == null || query.isEmpty() ? "" : "?" + query);
    }
}
