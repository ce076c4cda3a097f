package com.zenvolio.app.network.websocket.protocol;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The wire format of the chat socket. Every binary frame holds one or more packages:
 * <pre>
 * package: type (1 byte) | body length (3 bytes, big endian) | body
 * </pre>
 * Package types are handshake, handshake ack, heartbeat, data and kick. A data package carries one
 * message:
 * <pre>
 * message: flag (1 byte: type &lt;&lt; 1) | id (request and response only, base 128, low group first,
 *          high bit set on every byte but the last) | route (request, notify and push only: length
 *          (1 byte) | UTF-8 bytes) | body (UTF-8 JSON)
 * </pre>
 * For example, request 5 to "a.b" with body {} is 00 05 03 61 2e 62 7b 7d.
 */
public class MetallicaMessage {
    public static final int PKG_HANDSHAKE = 1;
    public static final int PKG_HANDSHAKE_ACK = 2;
    public static final int PKG_HEARTBEAT = 3;
    public static final int PKG_DATA = 4;
    public static final int PKG_KICK = 5;

    public static final int TYPE_REQUEST = 0;
    public static final int TYPE_NOTIFY = 1;
    public static final int TYPE_RESPONSE = 2;
    public static final int TYPE_PUSH = 3;

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * A decoded package: its type and its body bytes.
     */
    public static class Package {
        public final int type;
        public final byte[] body;

        public Package(int type, byte[] body) {
            this.type = type;
            this.body = body;
        }

        public String bodyText() {
            return body == null ? "" : new String(body, UTF8);
        }
    }

    public static byte[] encodePackage(int type, byte[] body) {
        int length = body == null ? 0 : body.length;
        byte[] out = new byte[4 + length];
        out[0] = (byte) type;
        out[1] = (byte) ((length >> 16) & 0xff);
        out[2] = (byte) ((length >> 8) & 0xff);
        out[3] = (byte) (length & 0xff);
        if (length > 0) {
            System.arraycopy(body, 0, out, 4, length);
        }
        return out;
    }

    public static byte[] encodePackage(int type, String body) {
        return encodePackage(type, body == null ? null : body.getBytes(UTF8));
    }

    /**
     * Splits a frame into its packages. A truncated package at the end is dropped.
     */
    public static List<Package> decodePackages(ByteBuffer frame) {
        List<Package> packages = new ArrayList<>();
        while (frame.remaining() >= 4) {
            int type = frame.get() & 0xff;
            int length = ((frame.get() & 0xff) << 16) | ((frame.get() & 0xff) << 8) | (frame.get() & 0xff);
            if (length > frame.remaining()) {
                break;
            }
            byte[] body = new byte[length];
            frame.get(body);
            packages.add(new Package(type, body));
        }
        return packages;
    }

    public static byte[] encodeMessage(int id, int type, String route, String body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write((type << 1) & 0xff);
        if (type == TYPE_REQUEST || type == TYPE_RESPONSE) {
            int rest = id;
            do {
                int low = rest & 0x7f;
                rest = rest >>> 7;
                out.write(rest != 0 ? (low | 0x80) : low);
            } while (rest != 0);
        }
        if (type == TYPE_REQUEST || type == TYPE_NOTIFY || type == TYPE_PUSH) {
            byte[] routeBytes = route == null ? new byte[0] : route.getBytes(UTF8);
            out.write(routeBytes.length & 0xff);
            out.write(routeBytes, 0, routeBytes.length);
        }
        if (body != null) {
            byte[] bodyBytes = body.getBytes(UTF8);
            out.write(bodyBytes, 0, bodyBytes.length);
        }
        return out.toByteArray();
    }

    /**
     * Decodes the body of a data package. A reply has no route of its own; the caller fills it in
     * from the request it answers.
     */
    public static Message decodeMessage(byte[] bytes) {
        int offset = 0;
        int flag = bytes[offset++] & 0xff;
        int type = (flag >> 1) & 0x07;
        int id = 0;
        if (type == TYPE_REQUEST || type == TYPE_RESPONSE) {
            int shift = 0;
            int b;
            do {
                b = bytes[offset++] & 0xff;
                id |= (b & 0x7f) << shift;
                shift += 7;
            } while (b >= 0x80);
        }
        String route = null;
        if (type == TYPE_REQUEST || type == TYPE_NOTIFY || type == TYPE_PUSH) {
            int routeLength = bytes[offset++] & 0xff;
            route = new String(bytes, offset, routeLength, UTF8);
            offset += routeLength;
        }
        String body = new String(bytes, offset, bytes.length - offset, UTF8);
        return new Message(id, type, route, body);
    }

    /**
     * One decoded message of the socket protocol: a reply to a request (matched by id) or a push on a
     * route. The body is the JSON text the server sent.
     */
    public static class Message {
        private final int id;
        private final int type;
        private final String route;
        private final String body;
        private JSONObject bodyJson;

        public Message(int id, int type, String route, String body) {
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
}
