package com.zenvolio.stub;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Part of the stand-in for the app's API servers (see ApiServer): a buffered reader of HTTP/1.1
 * messages on one connection. It can hand back the bytes it has read ahead, so that a connection
 * can switch to TLS after a CONNECT.
 */
final class HttpInput {

    /** The start line and the header fields of one request. */
    static final class Head {
        final String method;
        final String target;
        final String version;
        final List<String[]> fields;

        Head(String method, String target, String version, List<String[]> fields) {
            this.method = method;
            this.target = target;
            this.version = version;
            this.fields = fields;
        }

        String field(String name) {
            for (String[] f : fields) {
                if (f[0].equalsIgnoreCase(name)) {
                    return f[1];
                }
            }
            return null;
        }
    }

    private static final int MAX_LINE = 64 * 1024;
    private static final int MAX_FIELDS = 200;

    private final InputStream in;
    private final byte[] buf = new byte[16 * 1024];
    private int pos;
    private int lim;

    HttpInput(InputStream in) {
        this.in = in;
    }

    private boolean fill() throws IOException {
        if (pos < lim) {
            return true;
        }
        int n = in.read(buf, 0, buf.length);
        if (n <= 0) {
            return false;
        }
        pos = 0;
        lim = n;
        return true;
    }

    int read() throws IOException {
        return fill() ? (buf[pos++] & 0xff) : -1;
    }

    int read(byte[] b, int off, int len) throws IOException {
        if (!fill()) {
            return -1;
        }
        int n = Math.min(len, lim - pos);
        System.arraycopy(buf, pos, b, off, n);
        pos += n;
        return n;
    }

    /** The bytes read from the socket but not yet taken. */
    byte[] leftover() {
        byte[] rest = Arrays.copyOfRange(buf, pos, lim);
        pos = lim;
        return rest;
    }

    /** A line without its CR LF, in ISO-8859-1; null at the end of the stream before any byte. */
    String readLine() throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = read()) != -1) {
            if (c == '\n') {
                byte[] bytes = line.toByteArray();
                int len = bytes.length;
                if (len > 0 && bytes[len - 1] == '\r') {
                    len--;
                }
                return new String(bytes, 0, len, StandardCharsets.ISO_8859_1);
            }
            if (line.size() >= MAX_LINE) {
                throw new IOException("HTTP line too long");
            }
            line.write(c);
        }
        if (line.size() == 0) {
            return null;
        }
        throw new EOFException("connection closed inside a line");
    }

    /** The next request head; null when the client has closed the connection. */
    Head readHead() throws IOException {
        String start = readLine();
        while (start != null && start.isEmpty()) {
            start = readLine(); // stray CR LF between requests
        }
        if (start == null) {
            return null;
        }
        String[] parts = start.split(" ");
        if (parts.length != 3) {
            throw new IOException("bad request line: " + start);
        }
        List<String[]> fields = new ArrayList<>();
        String line;
        while ((line = readLine()) != null && !line.isEmpty()) {
            if ((line.startsWith(" ") || line.startsWith("\t")) && !fields.isEmpty()) {
                String[] last = fields.get(fields.size() - 1);
                last[1] = last[1] + " " + line.trim(); // obsolete line folding
                continue;
            }
            int colon = line.indexOf(':');
            if (colon <= 0 || fields.size() >= MAX_FIELDS) {
                throw new IOException("bad header field: " + line);
            }
            fields.add(new String[]{line.substring(0, colon).trim(), line.substring(colon + 1).trim()});
        }
        if (line == null) {
            throw new EOFException("connection closed inside the header");
        }
        return new Head(parts[0], parts[1], parts[2], fields);
    }

    byte[] readFully(long n) throws IOException {
        if (n > Integer.MAX_VALUE - 16) {
            throw new IOException("body too large");
        }
        byte[] out = new byte[(int) n];
        int off = 0;
        while (off < n) {
            int r = read(out, off, (int) n - off);
            if (r < 0) {
                throw new EOFException("connection closed inside the body");
            }
            off += r;
        }
        return out;
    }

    /** The body of a message sent with Transfer-Encoding: chunked; the trailer fields are dropped. */
    byte[] readChunked() throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        while (true) {
            String sizeLine = readLine();
            if (sizeLine == null) {
                throw new EOFException("connection closed inside a chunked body");
            }
            int semicolon = sizeLine.indexOf(';');
            String hex = (semicolon >= 0 ? sizeLine.substring(0, semicolon) : sizeLine).trim();
            long size = Long.parseLong(hex, 16);
            if (size == 0) {
                String trailer;
                while ((trailer = readLine()) != null && !trailer.isEmpty()) {
                    // trailer fields are not used
                }
                return body.toByteArray();
            }
            body.write(readFully(size));
            readLine(); // the CR LF after the chunk
        }
    }
}
