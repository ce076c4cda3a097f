package com.zenvolio.stub;

import java.lang.reflect.Constructor;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's API servers (see ApiServer): what the server keeps, in
 * memory, for as long as the JVM runs or until reset(). This class holds what every part needs:
 * the interests (the server's catalogue, which the config answer is made of), the accounts with
 * their passwords and tokens, the roles, and the verification codes "sent" to login names. A part
 * of the app keeps its own collections in a class of its own, which part(Type.class) creates on
 * first use and reset() drops (for example OssStore).
 *
 * Every method is synchronized on the store; a part's class synchronizes on Store.get() too.
 * Ids come from one counter, so no two things share an id (a role id is never a uid).
 */
public final class Store {

    /** A login of the app: a registered account or a guest. */
    public static final class Account {
        public final long uid;
        /** The phone number, e-mail address or name the user logs in with; "" for a guest. */
        public String loginName;
        public String password;
        /**
         * "1" when the login name was verified with a code (the app shows it as the bound phone),
         * "0" for a name registered without a code; null for a guest, who has no login account.
         */
        public String accountType;
        public final boolean guest;
        /** The role the account used last; the login answers it as last_used_role. */
        public Long lastUsedRole;
        public final long createdAt = System.currentTimeMillis();

        Account(long uid, String loginName, String password, String accountType, boolean guest) {
            this.uid = uid;
            this.loginName = loginName;
            this.password = password;
            this.accountType = accountType;
            this.guest = guest;
        }
    }

    /** A role: the person an account is in one interest. */
    public static final class Role {
        public final long id;
        public final long uid;
        public final long interestId;
        public String nickname;
        public String imgPath;
        public String backgroundImgPath;
        public String signature;
        /** 1 male, 2 female, 0 not given. */
        public int sex;
        public Long birthdate;
        /** 1 in use, 2 frozen (the app then asks for another role). */
        public int status = 1;
        public boolean rolePublic = true;
        /** 1 a user's role, 0 a guest's. */
        public int type;
        public int level = 1;
        public String label;
        public boolean seller;
        /** The role's interest tags, comma-separated. */
        public String tags;
        public final long createdAt = System.currentTimeMillis();

        Role(long id, long uid, long interestId) {
            this.id = id;
            this.uid = uid;
            this.interestId = interestId;
        }
    }

    /**
     * An entry of an interest's bottom menu (the main screen's tabs); its type picks the tab's
     * screen (MainActivity: 1 feeds, 2 the circle of feeds, 3 messages, 4 me, 5 friends, 6
     * discover, 7 shop home, 8 the interest's article modules).
     */
    public static final class MenuItem {
        public final int index;
        public final int type;
        public final String title;
        public final int showType;

        public MenuItem(int index, int type, String title, int showType) {
            this.index = index;
            this.type = type;
            this.title = title;
            this.showType = showType;
        }
    }

    /** An article module of an interest (the outdoor notes' sections). */
    public static final class Module {
        public final int id;
        public final String name;
        public final int type;
        public final String p;
        public final List<String> tags;

        public Module(int id, String name, int type, String p, List<String> tags) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.p = p;
            this.tags = tags;
        }
    }

    /** An interest (a community of the app) that roles belong to. */
    public static final class Interest {
        public final long iid;
        public String iname;
        public String desc;
        public String image;
        /** What the interest runs: 12 asks new roles for tags, 15 has the shop; 1 plain. */
        public int operateType = 1;
        /** 0 hides the interest switcher for a user with one role. */
        public int showType = 1;
        public String androidStyle = "default";
        public String iosStyle = "default";
        public boolean pro;
        public final List<MenuItem> menu = new ArrayList<>();
        public final List<Module> modules = new ArrayList<>();

        public Interest(long iid, String iname) {
            this.iid = iid;
            this.iname = iname;
        }
    }

    private static Store current = new Store();

    private final SecureRandom random = new SecureRandom();
    private long lastId = 10000;
    private long lastTime;
    private long configTimestamp;
    private final Map<Long, Interest> interests = new LinkedHashMap<>();
    private final Map<Long, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<Long, Role> roles = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<Class<?>, Object> parts = new HashMap<>();

    private Store() {
        Interest hiking = new Interest(1000, "Hiking"); // the app's Company_InterestId (manifest)
        hiking.desc = "Trails, routes and outdoor meet-ups";
        hiking.menu.addAll(Arrays.asList(
                new MenuItem(0, 1, "Home", 0),
                new MenuItem(1, 2, "Circles", 0),
                new MenuItem(2, 3, "Messages", 0),
                new MenuItem(3, 4, "Me", 0)));
        hiking.modules.add(new Module(1, "Routes", 1, "route", Arrays.asList("Day hike", "Multi-day")));
        hiking.modules.add(new Module(2, "Notes", 2, "note", Arrays.asList("Gear", "Trip report")));
        addInterest(hiking);
        Interest photo = new Interest(2, "Photography");
        photo.desc = "Cameras, shots and photo walks";
        photo.menu.addAll(Arrays.asList(
                new MenuItem(0, 1, "Home", 0),
                new MenuItem(1, 2, "Circles", 0),
                new MenuItem(2, 3, "Messages", 0),
                new MenuItem(3, 4, "Me", 0)));
        addInterest(photo);
        configTimestamp = System.currentTimeMillis();
    }

    /** The store the server answers from. */
    public static synchronized Store get() {
        return current;
    }

    /** Forgets everything (accounts, tokens, roles, codes, every part's collections). */
    public static synchronized void reset() {
        current = new Store();
    }

    /**
     * The verification code the server last "sent" to the login name (by text message or
     * e-mail, which a test reads here), or null when none is pending.
     */
    public static String sentCode(String loginName) {
        Store s = get();
        synchronized (s) {
            return s.codes.get(loginName);
        }
    }

    /** The part's own collections, made with its no-argument constructor on first use. */
    public synchronized <T> T part(Class<T> type) {
        Object p = parts.get(type);
        if (p == null) {
            try {
                Constructor<T> c = type.getDeclaredConstructor();
                c.setAccessible(true);
                p = c.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot make " + type, e);
            }
            parts.put(type, p);
        }
        return type.cast(p);
    }

    /** A new id, unique among all ids of the store. */
    public synchronized long nextId() {
        return ++lastId;
    }

    /** Now in ms, later than every time given out before (so no two things share a time). */
    public synchronized long nextTime() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    // ---- interests and config

    /** Adds or replaces an interest; the config's timestamp moves on, so the app fetches it again. */
    public synchronized void addInterest(Interest interest) {
        interests.put(interest.iid, interest);
        configTimestamp = Math.max(System.currentTimeMillis(), configTimestamp + 1);
    }

    public synchronized Interest interest(long iid) {
        return interests.get(iid);
    }

    public synchronized List<Interest> interests() {
        return new ArrayList<>(interests.values());
    }

    /** The interest of new users and guests: the first of the catalogue. */
    public synchronized Interest defaultInterest() {
        return interests.values().iterator().next();
    }

    /** When the catalogue last changed, in ms. */
    public synchronized long configTimestamp() {
        return configTimestamp;
    }

    // ---- accounts and tokens

    public synchronized Account createAccount(String loginName, String password, String accountType, boolean guest) {
        Account a = new Account(nextId(), loginName, password, accountType, guest);
        accounts.put(a.uid, a);
        return a;
    }

    public synchronized Account account(long uid) {
        return accounts.get(uid);
    }

    /** The registered (not guest) account with this login name, or null. */
    public synchronized Account accountByName(String loginName) {
        if (loginName == null) {
            return null;
        }
        for (Account a : accounts.values()) {
            if (!a.guest && loginName.equals(a.loginName)) {
                return a;
            }
        }
        return null;
    }

    /** A new access token for the account; its other tokens stay valid. */
    public synchronized String issueToken(Account account) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        String token = sb.toString();
        tokens.put(token, account.uid);
        return token;
    }

    public synchronized Account accountByToken(String token) {
        if (token == null) {
            return null;
        }
        Long uid = tokens.get(token);
        return uid == null ? null : accounts.get(uid);
    }

    /** Ends the token (log out). */
    public synchronized void revokeToken(String token) {
        if (token != null) {
            tokens.remove(token);
        }
    }

    // ---- roles

    public synchronized Role createRole(Account account, Interest interest, String nickname, String imgPath, int sex) {
        Role r = new Role(nextId(), account.uid, interest.iid);
        r.nickname = nickname;
        r.imgPath = imgPath;
        r.sex = sex;
        r.type = account.guest ? 0 : 1;
        roles.put(r.id, r);
        account.lastUsedRole = r.id;
        return r;
    }

    public synchronized Role role(long id) {
        return roles.get(id);
    }

    /** The account's roles, oldest first. */
    public synchronized List<Role> roles(long uid) {
        List<Role> out = new ArrayList<>();
        for (Role r : roles.values()) {
            if (r.uid == uid) {
                out.add(r);
            }
        }
        return out;
    }

    /** The account's role in the interest, or null. */
    public synchronized Role role(long uid, long interestId) {
        for (Role r : roles.values()) {
            if (r.uid == uid && r.interestId == interestId) {
                return r;
            }
        }
        return null;
    }

    /** The role with this nickname in the interest (any interest when interestId is null), or null. */
    public synchronized Role roleByNickname(String nickname, Long interestId) {
        for (Role r : roles.values()) {
            if (nickname.equals(r.nickname) && (interestId == null || r.interestId == interestId)) {
                return r;
            }
        }
        return null;
    }

    public synchronized List<Role> allRoles() {
        return new ArrayList<>(roles.values());
    }

    // ---- verification codes

    /** Makes a new 4-digit code for the login name and keeps it until it is used. */
    public synchronized String sendCode(String loginName) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(loginName, code);
        return code;
    }

    /** True when the code is the one sent to the login name; a used code is gone. */
    public synchronized boolean useCode(String loginName, String code) {
        String sent = codes.get(loginName);
        if (sent != null && sent.equals(code)) {
            codes.remove(loginName);
            return true;
        }
        return false;
    }
}
