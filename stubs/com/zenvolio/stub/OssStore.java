package com.zenvolio.stub;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's API servers (see ApiServer): what the object storage keeps,
 * the objects uploaded through the OSS client (by bucket and key) and the temporary keys that the
 * token service gave out. It lives in the Store (Store.reset() drops it).
 */
public final class OssStore {

    /** One uploaded object. */
    public static final class StoredObject {
        public final String bucket;
        public final String key;
        public final String contentType;
        public final byte[] bytes;
        public final String etag;
        public final long crc64;
        public final long lastModified = System.currentTimeMillis();
        public final Map<String, String> meta;

        StoredObject(String bucket, String key, String contentType, byte[] bytes, String etag, long crc64,
                     Map<String, String> meta) {
            this.bucket = bucket;
            this.key = key;
            this.contentType = contentType;
            this.bytes = bytes;
            this.etag = etag;
            this.crc64 = crc64;
            this.meta = meta;
        }
    }

    /** A temporary key of the token service (an STS federation token). */
    public static final class Credentials {
        public final long uid;
        public final String accessKeyId;
        public final String accessKeySecret;
        public final String securityToken;
        public final long expiresAt;

        Credentials(long uid, String accessKeyId, String accessKeySecret, String securityToken, long expiresAt) {
            this.uid = uid;
            this.accessKeyId = accessKeyId;
            this.accessKeySecret = accessKeySecret;
            this.securityToken = securityToken;
            this.expiresAt = expiresAt;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Map<String, StoredObject> objects = new LinkedHashMap<>();
    private final Map<String, Credentials> credentials = new HashMap<>();

    OssStore() {
    }

    private static OssStore of(Store store) {
        return store.part(OssStore.class);
    }

    /** The object stored under bucket and key, or null. */
    public static StoredObject object(String bucket, String key) {
        Store store = Store.get();
        synchronized (store) {
            return of(store).objects.get(bucket + "/" + key);
        }
    }

    /** The bytes stored under bucket and key, or null. */
    public static byte[] bytes(String bucket, String key) {
        StoredObject o = object(bucket, key);
        return o == null ? null : o.bytes.clone();
    }

    /** Every stored object, oldest first. */
    public static List<StoredObject> objects() {
        Store store = Store.get();
        synchronized (store) {
            return new ArrayList<>(of(store).objects.values());
        }
    }

    static void put(StoredObject object) {
        Store store = Store.get();
        synchronized (store) {
            of(store).objects.put(object.bucket + "/" + object.key, object);
        }
    }

    static boolean delete(String bucket, String key) {
        Store store = Store.get();
        synchronized (store) {
            return of(store).objects.remove(bucket + "/" + key) != null;
        }
    }

    static Credentials issue(long uid, long lifetimeMs) {
        Store store = Store.get();
        synchronized (store) {
            String id = "STS." + Long.toString(store.nextId(), 36) + randomHex(8);
            Credentials c = new Credentials(uid, id, randomHex(20), randomHex(40),
                    System.currentTimeMillis() + lifetimeMs);
            of(store).credentials.put(id, c);
            return c;
        }
    }

    static Credentials credentials(String accessKeyId) {
        Store store = Store.get();
        synchronized (store) {
            return of(store).credentials.get(accessKeyId);
        }
    }

    private static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }
}
