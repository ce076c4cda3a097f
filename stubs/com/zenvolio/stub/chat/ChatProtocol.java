package com.zenvolio.stub.chat;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for the app's chat socket server (see ChatServer): the server's side of the
 * wire format the app's socket client speaks. A binary WebSocket frame holds packages, each
 * "type (1 byte) | body length (3 bytes, big endian) | body"; the types are handshake (1),
 * handshake ack (2), heartbeat (3), data (4) and kick (5). A data package holds one message:
 * "flag (type << 1) | id (request and response: base 128, low group first, high bit on every byte
 * but the last) | route (request, notify and push: length byte and UTF-8) | body (UTF-8 JSON)",
 * with the message types request (0), notify (1), response (2) and push (3).
 */
final class ChatProtocol {

    static final int PKG_HANDSHAKE = 1;
    static final int PKG_HANDSHAKE_ACK = 2;
    static final int PKG_HEARTBEAT = 3;
    static final int PKG_DATA = 4;
    static final int PKG_KICK = 5;

    static final int TYPE_REQUEST = 0;
    static final int TYPE_NOTIFY = 1;
    static final int TYPE_RESPONSE = 2;
    static final int TYPE_PUSH = 3;

    private ChatProtocol() {
    }

    /** A package of a frame. */
    static final class Package {
        final int type;
        final byte[] body;

        Package(int type, byte[] body) {
            this.type = type;
            this.body = body;
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    /** A message of a data package. */
    static final class Message {
        final int type;
        final int id;
        final String route;
        final String body;

        Message(int type, int id, String route, String body) {
            this.type = type;
            this.id = id;
            this.route = route;
            this.body = body;
        }
    }

    static byte[] pack(int type, byte[] body) {
        int length = body == null ? 0 : body.length;
        byte[] out = new byte[4 + length];
        out[0] = (byte) type;
        out[1] = (byte) (length >> 16);
        out[2] = (byte) (length >> 8);
        out[3] = (byte) length;
        if (length > 0) {
            System.arraycopy(body, 0, out, 4, length);
        }
        return out;
    }

    static byte[] pack(int type, String body) {
        return pack(type, body == null ? null : body.getBytes(StandardCharsets.UTF_8));
    }

    static List<Package> unpack(ByteBuffer frame) {
        List<Package> out = new ArrayList<>();
        while (frame.remaining() >= 4) {
            int type = frame.get() & 0xff;
            int length = (frame.get() & 0xff) << 16 | (frame.get() & 0xff) << 8 | (frame.get() & 0xff);
            if (length > frame.remaining()) {
                break;
            }
            byte[] body = new byte[length];
            frame.get(body);
            out.add(new Package(type, body));
        }
        return out;
    }

    static byte[] encode(int type, int id, String route, String body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(type << 1);
        if (type == TYPE_REQUEST || type == TYPE_RESPONSE) {
            int rest = id;
            do {
                int low = rest & 0x7f;
                rest >>>= 7;
                out.write(rest != 0 ? low | 0x80 : low);
            } while (rest != 0);
        }
        if (type != TYPE_RESPONSE) {
            byte[] r = route.getBytes(StandardCharsets.UTF_8);
            out.write(r.length);
            out.write(r, 0, r.length);
        }
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        out.write(b, 0, b.length);
        return out.toByteArray();
    }

    static Message decode(byte[] bytes) {
        int at = 0;
        int type = (bytes[at++] & 0xff) >> 1 & 0x07;
        int id = 0;
        if (type == TYPE_REQUEST || type == TYPE_RESPONSE) {
            int shift = 0;
            int b;
            do {
                b = bytes[at++] & 0xff;
                id |= (b & 0x7f) << shift;
                shift += 7;
            } while (b >= 0x80);
        }
        String route = null;
        if (type != TYPE_RESPONSE) {
            int length = bytes[at++] & 0xff;
            route = new String(bytes, at, length, StandardCharsets.UTF_8);
            at += length;
        }
        return new Message(type, id, route, new String(bytes, at, bytes.length - at, StandardCharsets.UTF_8));
    }
}
