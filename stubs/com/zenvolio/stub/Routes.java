package com.zenvolio.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Part of the stand-in for the app's API servers (see ApiServer): the table that routes a request
 * by method, host and path to its handler. The scheme does not matter (the app calls some hosts
 * over http and over https). A host pattern is a host name, "*.suffix" for every host under
 * suffix, or "*" for every host the server serves; a path ending in "/*" takes every path under
 * it (StubRequest.rest() gives the remainder). A method of "*" takes every method. An exact path
 * wins over a "/*" one, a named host over a pattern; otherwise the first added wins.
 */
public final class Routes {

    /** Answers one request. */
    @FunctionalInterface
    public interface Handler {
        StubResponse handle(StubRequest request) throws Exception;
    }

    static final class Route {
        final String method;
        final String hostPattern;
        final String path;
        final Handler handler;

        Route(String method, String hostPattern, String path, Handler handler) {
            this.method = method;
            this.hostPattern = hostPattern;
            this.path = path;
            this.handler = handler;
        }

        boolean prefix() {
            return path.endsWith("/*");
        }

        /** 0 no match, higher is better. */
        int match(String method, String host, String path) {
            if (!this.method.equals("*") && !this.method.equals(method)) {
                return 0;
            }
            int hostScore = hostScore(hostPattern, host);
            if (hostScore == 0) {
                return 0;
            }
            if (prefix()) {
                String base = this.path.substring(0, this.path.length() - 1); // keeps the '/'
                if (!path.startsWith(base)) {
                    return 0;
                }
                return hostScore;
            }
            return this.path.equals(path) ? 10 + hostScore : 0;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final List<Endpoints> groups = new ArrayList<>();
    private final List<String> hostPatterns = new ArrayList<>();

    static int hostScore(String pattern, String host) {
        if (pattern.equals("*")) {
            return 1;
        }
        if (pattern.startsWith("*.")) {
            return host.endsWith(pattern.substring(1)) ? 2 : 0;
        }
        return pattern.equals(host) ? 3 : 0;
    }

    synchronized void addGroup(Endpoints group) {
        groups.add(group);
    }

    /** Every endpoint group of the server (for one that asks the others, see AccountEndpoints.ProfilePart). */
    public synchronized List<Endpoints> groups() {
        return new ArrayList<>(groups);
    }

    public Routes get(String host, String path, Handler handler) {
        return add("GET", host, path, handler);
    }

    public Routes post(String host, String path, Handler handler) {
        return add("POST", host, path, handler);
    }

    /** Every method. */
    public Routes any(String host, String path, Handler handler) {
        return add("*", host, path, handler);
    }

    public synchronized Routes add(String method, String host, String path, Handler handler) {
        String h = host.toLowerCase(Locale.ROOT);
        routes.add(new Route(method.toUpperCase(Locale.ROOT), h, path, handler));
        if (!h.equals("*") && !hostPatterns.contains(h)) {
            hostPatterns.add(h);
        }
        return this;
    }

    /** Whether a route names this host (the server answers all of ".example" besides). */
    synchronized boolean namesHost(String host) {
        String h = host.toLowerCase(Locale.ROOT);
        for (String p : hostPatterns) {
            if (hostScore(p, h) > 0) {
                return true;
            }
        }
        return false;
    }

    /** The best route for the request, or null; sets the request's rest() for a "/*" route. */
    synchronized Route find(StubRequest request) {
        String host = request.host().toLowerCase(Locale.ROOT);
        Route best = null;
        int bestScore = 0;
        for (Route r : routes) {
            int score = r.match(request.method(), host, request.path());
            if (score > bestScore) {
                best = r;
                bestScore = score;
            }
        }
        if (best == null && "HEAD".equals(request.method())) {
            for (Route r : routes) {
                int score = r.match("GET", host, request.path());
                if (score > bestScore) {
                    best = r;
                    bestScore = score;
                }
            }
        }
        if (best != null && best.prefix()) {
            request.setRest(request.path().substring(best.path.length() - 1));
        }
        return best;
    }
}
