package com.zenvolio.stub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's API servers (see ApiServer): what the account and settings
 * endpoints keep besides the Store's accounts, roles and codes: the releases of the app that the
 * version check compares with, the suggestions (feedback) and the reports users sent, and the
 * third-party sign-ins (Weibo, QQ) tied to accounts. It lives in the Store (Store.reset() drops
 * it); every method is synchronized on Store.get().
 */
public final class AccountStore {

    /** A release of the app that users can update to. */
    public static final class Release {
        public final String appName;
        public final int versionCode;
        public final String versionName;
        public final String description;
        public final String download;

        Release(String appName, int versionCode, String versionName, String description, String download) {
            this.appName = appName;
            this.versionCode = versionCode;
            this.versionName = versionName;
            this.description = description;
            this.download = download;
        }
    }

    /** A suggestion sent from the feedback screen. */
    public static final class Suggestion {
        public final long uid;
        public final Long roleId;
        public final String content;
        public final long createdAt = System.currentTimeMillis();

        Suggestion(long uid, Long roleId, String content) {
            this.uid = uid;
            this.roleId = roleId;
            this.content = content;
        }
    }

    /** A report of a post, comment or user. */
    public static final class Report {
        public final long uid;
        public final Long roleId;
        /** The id of what is reported. */
        public final String targetId;
        /** What is reported (the app's content types: 2 a post, ...). */
        public final int contentType;
        /** Why: 1 sexual content, 2 rumour, 3 political, 0 other. */
        public final int reportType;
        public final Long interestId;
        public final long createdAt = System.currentTimeMillis();

        Report(long uid, Long roleId, String targetId, int contentType, int reportType, Long interestId) {
            this.uid = uid;
            this.roleId = roleId;
            this.targetId = targetId;
            this.contentType = contentType;
            this.reportType = reportType;
            this.interestId = interestId;
        }
    }

    private final Map<String, Release> releases = new HashMap<>();
    private final List<Suggestion> suggestions = new ArrayList<>();
    private final List<Report> reports = new ArrayList<>();
    /** "weibo:uid", "qq:openid" or "weixin:openid" to the account's uid. */
    private final Map<String, Long> thirdParty = new HashMap<>();

    private AccountStore() {
    }

    public static AccountStore get() {
        return Store.get().part(AccountStore.class);
    }

    /** Publishes a release of the app under its name (the label the app sends as appName). */
    public Release publish(String appName, int versionCode, String versionName, String description, String download) {
        synchronized (Store.get()) {
            Release r = new Release(appName, versionCode, versionName, description, download);
            releases.put(appName, r);
            return r;
        }
    }

    /** The newest release of the app, or null when none was published. */
    public Release latest(String appName) {
        synchronized (Store.get()) {
            return releases.get(appName);
        }
    }

    void addSuggestion(Suggestion s) {
        synchronized (Store.get()) {
            suggestions.add(s);
        }
    }

    public List<Suggestion> suggestions() {
        synchronized (Store.get()) {
            return new ArrayList<>(suggestions);
        }
    }

    void addReport(Report r) {
        synchronized (Store.get()) {
            reports.add(r);
        }
    }

    public List<Report> reports() {
        synchronized (Store.get()) {
            return new ArrayList<>(reports);
        }
    }

    /** The uid of the account that the third-party sign-in ("weibo", "qq", "weixin") of this id is tied to, or null. */
    public Long thirdPartyAccount(String service, String id) {
        synchronized (Store.get()) {
            return thirdParty.get(service + ":" + id);
        }
    }

    void linkThirdParty(String service, String id, long uid) {
        synchronized (Store.get()) {
            thirdParty.put(service + ":" + id, uid);
        }
    }
}
