package com.zenvolio.app.network.websocket.protocol;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One decoded message of the socket protocol: a reply to a request (matched by id) or a push on a
 * route. The body is the JSON text the server sent.
 */
public class MetallicaMessage$Message {
    private final int id;
    private final int type;
    private final String route;
    private final String body;
    private JSONObject bodyJson;

    public MetallicaMessage$Message(int id, int type, String route, String body) {
        this.id = id;
        this.type = type;
        this.route = route;
        this.body = body;
    }

    /**
     * The request id for a reply; 0 for a push.
     */
    public int getId() {
        return id;
    }

    /**
     * One of MetallicaMessage.TYPE_REQUEST, TYPE_NOTIFY, TYPE_RESPONSE, TYPE_PUSH.
     */
    public int getType() {
        return type;
    }

    /**
     * The route of a push, or the route of the request that a reply answers.
     */
    public String getRoute() {
        return route;
    }

    public String getBody() {
        return body;
    }

    /**
     * The body parsed as a JSON object, or null when the body is empty or not a JSON object.
     */
    public JSONObject getBodyJson() {
        if (bodyJson == null && body != null && body.length() > 0) {
            try {
                bodyJson = new JSONObject(body);
            } catch (JSONException e) {
                return null;
            }
        }
        return bodyJson;
    }

    @Override
    public String toString() {
        return "Message{id=" + id + ", type=" + type + ", route=" + route + ", body=" + body + "}";
    }
}
