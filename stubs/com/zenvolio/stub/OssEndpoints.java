package com.zenvolio.stub;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Part of the stand-in for the app's API servers (see ApiServer): the OSS object storage that the
 * app's OSSManager uploads to (endpoint http://oss-cn-shenzhen.aliyuncs.com, buckets such as
 * "fimage", addressed as http://BUCKET.oss-cn-shenzhen.aliyuncs.com/KEY, or path-style
 * http://oss-cn-shenzhen.aliyuncs.com/BUCKET/KEY), and its token service.
 * <ul>
 * <li>POST keys.example/cloud/key/get/app (uid, iid), as the app's FederationTokenProvider asks:
 *   {"success":true,"accessKeyId","accessKeySecret","securityToken","expiration"} (expiration an
 *   hour on, "yyyy-MM-dd'T'HH:mm:ss'Z'" in UTC), for any uid the app names (its screens send an
 *   account's uid, or the company interest id); without a uid a failure without the keys.</li>
 * <li>PUT of an object: needs the "Authorization: OSS accessKeyId:signature" of a key the token
 *   service gave out and not yet expired, with its x-oss-security-token (the signature itself is
 *   not checked); stores the bytes, answers 200 with ETag (the MD5), x-oss-hash-crc64ecma and
 *   x-oss-request-id. Else 403 with OSS's XML error.</li>
 * <li>GET/HEAD of an object: its bytes (a single "Range: bytes=..." too), as anyone may read them
 *   (the app shows the URLs of buildObjectUrl); a key with an image-processing suffix "@..." that
 *   is not stored itself serves the key before the '@'; an unknown key: 404 NoSuchKey.</li>
 * <li>DELETE of an object: with a key as for PUT; 204.</li>
 * </ul>
 * Tests read what was stored with OssStore.bytes(bucket, key).
 */
public final class OssEndpoints implements Endpoints {

    public static final String REGION_HOST = "oss-cn-shenzhen.aliyuncs.com";
    static final String IMAGE_HOST = "img-cn-shenzhen.aliyuncs.com";
    private static final long TOKEN_LIFETIME_MS = 3600_000L;
    private static final AtomicLong REQUESTS = new AtomicLong();

    @Override
    public void register(Routes routes) {
        routes.post("keys.example", "/cloud/key/get/app", OssEndpoints::token);
        routes.any("*." + REGION_HOST, "/*", r -> object(r, bucketOf(r.host(), REGION_HOST), r.rest(), true));
        routes.any(REGION_HOST, "/*", OssEndpoints::pathStyle);
        routes.any("*." + IMAGE_HOST, "/*", r -> object(r, bucketOf(r.host(), IMAGE_HOST), r.rest(), false));
    }

    // ---- token service

    static StubResponse token(StubRequest request) {
        Long uid = request.longParam("uid");
        if (uid == null) {
            return StubResponse.json(Json.fail("4", "user_not_exist", "No such user"));
        }
        OssStore.Credentials c = OssStore.issue(uid, TOKEN_LIFETIME_MS);
        Map<String, Object> answer = Json.ok();
        answer.put("accessKeyId", c.accessKeyId);
        answer.put("accessKeySecret", c.accessKeySecret);
        answer.put("securityToken", c.securityToken);
        answer.put("expiration", DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
                .withZone(ZoneOffset.UTC).format(Instant.ofEpochMilli(c.expiresAt)));
        return StubResponse.json(answer);
    }

    // ---- objects

    private static String bucketOf(String host, String suffix) {
        return host.substring(0, host.length() - suffix.length() - 1);
    }

    private static StubResponse pathStyle(StubRequest request) {
        String rest = request.rest();
        int slash = rest.indexOf('/');
        if (slash <= 0) {
            return error(400, "InvalidObjectName", "The request names no object.", request, rest, "");
        }
        return object(request, rest.substring(0, slash), rest.substring(slash + 1), true);
    }

    static StubResponse object(StubRequest request, String bucket, String encodedKey, boolean writable) {
        String key = percentDecode(encodedKey);
        if (!bucket.matches("[a-z0-9][a-z0-9\\-]{1,61}[a-z0-9]")) {
            return error(400, "InvalidBucketName", "The specified bucket is not valid.", request, bucket, key);
        }
        if (key.isEmpty()) {
            return error(400, "InvalidObjectName", "The request names no object.", request, bucket, key);
        }
        switch (request.method()) {
            case "PUT":
                if (!writable) {
                    break;
                }
                return put(request, bucket, key);
            case "GET":
            case "HEAD":
                return get(request, bucket, key);
            case "DELETE":
                if (!writable) {
                    break;
                }
                StubResponse denied = checkKey(request, bucket, key);
                if (denied != null) {
                    return denied;
                }
                OssStore.delete(bucket, key);
                return StubResponse.empty(204).header("x-oss-request-id", requestId());
            default:
                break;
        }
        return error(405, "MethodNotAllowed", "The specified method is not allowed against this resource.",
                request, bucket, key);
    }

    private static StubResponse put(StubRequest request, String bucket, String key) {
        StubResponse denied = checkKey(request, bucket, key);
        if (denied != null) {
            return denied;
        }
        byte[] bytes = request.body();
        String etag = md5Hex(bytes);
        long crc = crc64(bytes);
        Map<String, String> meta = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> h : request.headers().entrySet()) {
            if (h.getKey().startsWith("x-oss-meta-") && !h.getValue().isEmpty()) {
                meta.put(h.getKey(), h.getValue().get(0));
            }
        }
        String type = request.header("Content-Type");
        OssStore.put(new OssStore.StoredObject(bucket, key, type == null ? "application/octet-stream" : type,
                bytes, etag, crc, meta));
        return StubResponse.empty(200)
                .header("ETag", "\"" + etag + "\"")
                .header("x-oss-hash-crc64ecma", Long.toUnsignedString(crc))
                .header("x-oss-request-id", requestId());
    }

    private static StubResponse get(StubRequest request, String bucket, String key) {
        OssStore.StoredObject o = OssStore.object(bucket, key);
        if (o == null && key.indexOf('@') > 0) {
            o = OssStore.object(bucket, key.substring(0, key.indexOf('@')));
        }
        if (o == null) {
            return error(404, "NoSuchKey", "The specified key does not exist.", request, bucket, key);
        }
        byte[] body = o.bytes;
        int status = 200;
        String contentRange = null;
        long[] range = range(request.header("Range"), body.length);
        if (range != null) {
            status = 206;
            contentRange = "bytes " + range[0] + "-" + range[1] + "/" + body.length;
            body = Arrays.copyOfRange(body, (int) range[0], (int) range[1] + 1);
        }
        StubResponse response = StubResponse.bytes(status, o.contentType, body)
                .header("ETag", "\"" + o.etag + "\"")
                .header("Last-Modified", DateTimeFormatter.RFC_1123_DATE_TIME.format(
                        Instant.ofEpochMilli(o.lastModified).atZone(ZoneOffset.UTC)))
                .header("Accept-Ranges", "bytes")
                .header("x-oss-hash-crc64ecma", Long.toUnsignedString(o.crc64))
                .header("x-oss-request-id", requestId());
        if (contentRange != null) {
            response.header("Content-Range", contentRange);
        }
        for (Map.Entry<String, String> m : o.meta.entrySet()) {
            response.header(m.getKey(), m.getValue());
        }
        return response;
    }

    /** null when the request carries a valid key of the token service, else the 403 to answer. */
    private static StubResponse checkKey(StubRequest request, String bucket, String key) {
        String auth = request.header("Authorization");
        if (auth == null || !auth.startsWith("OSS ") || auth.indexOf(':') < 0) {
            return error(403, "AccessDenied", "You have no right to access this object.", request, bucket, key);
        }
        String accessKeyId = auth.substring(4, auth.indexOf(':')).trim();
        OssStore.Credentials c = OssStore.credentials(accessKeyId);
        if (c == null) {
            return error(403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records.",
                    request, bucket, key);
        }
        if (System.currentTimeMillis() > c.expiresAt) {
            return error(403, "SecurityTokenExpired", "The security token you provided has expired.", request, bucket, key);
        }
        if (!c.securityToken.equals(request.header("x-oss-security-token"))) {
            return error(403, "InvalidSecurityToken", "The security token you provided is invalid.", request, bucket, key);
        }
        return null;
    }

    private static StubResponse error(int status, String code, String message, StubRequest request, String bucket,
                                      String key) {
        String id = requestId();
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n"
                + "  <Code>" + code + "</Code>\n"
                + "  <Message>" + escape(message) + "</Message>\n"
                + "  <RequestId>" + id + "</RequestId>\n"
                + "  <HostId>" + escape(request.host()) + "</HostId>\n"
                + (key.isEmpty() ? "" : "  <Key>" + escape(key) + "</Key>\n")
                + (bucket.isEmpty() ? "" : "  <BucketName>" + escape(bucket) + "</BucketName>\n")
                + "</Error>\n";
        return StubResponse.text(status, "application/xml", xml).header("x-oss-request-id", id);
    }

    // ---- small things

    /** The first and last byte of a single "bytes=" range, or null for none or one that does not fit. */
    static long[] range(String header, long length) {
        if (header == null || !header.startsWith("bytes=") || header.indexOf(',') >= 0 || length == 0) {
            return null;
        }
        String spec = header.substring(6).trim();
        int dash = spec.indexOf('-');
        if (dash < 0) {
            return null;
        }
        try {
            long first;
            long last;
            if (dash == 0) {
                long suffix = Long.parseLong(spec.substring(1));
                first = Math.max(0, length - suffix);
                last = length - 1;
            } else {
                first = Long.parseLong(spec.substring(0, dash));
                last = dash == spec.length() - 1 ? length - 1 : Math.min(length - 1, Long.parseLong(spec.substring(dash + 1)));
            }
            return first <= last && first < length ? new long[]{first, last} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** %XX escapes to UTF-8 text; '+' stays '+' (it is no space in a path). */
    static String percentDecode(String s) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i] == '%' && i + 2 < bytes.length) {
                int hi = Character.digit(bytes[i + 1], 16);
                int lo = Character.digit(bytes[i + 2], 16);
                if (hi >= 0 && lo >= 0) {
                    out.write(hi * 16 + lo);
                    i += 2;
                    continue;
                }
            }
            out.write(bytes[i]);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static String md5Hex(byte[] bytes) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final long[] CRC64_TABLE = new long[256];

    static {
        final long poly = 0xC96C5795D7870F42L; // ECMA-182, reflected
        for (int n = 0; n < 256; n++) {
            long crc = n;
            for (int k = 0; k < 8; k++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ poly : crc >>> 1;
            }
            CRC64_TABLE[n] = crc;
        }
    }

    /** The CRC-64/ECMA of the bytes, as OSS gives it in x-oss-hash-crc64ecma. */
    static long crc64(byte[] bytes) {
        long crc = -1L;
        for (byte b : bytes) {
            crc = CRC64_TABLE[(int) ((crc ^ b) & 0xff)] ^ (crc >>> 8);
        }
        return ~crc;
    }

    private static String requestId() {
        return String.format(Locale.ROOT, "%08X%016X", System.currentTimeMillis() & 0xffffffffL,
                REQUESTS.incrementAndGet());
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
