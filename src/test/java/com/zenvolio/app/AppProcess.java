package com.zenvolio.app;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

/**
 * The host's part of a new process: Robolectric gives each test a new application with empty
 * preferences and files, but the app's classes stay loaded between tests, so the fields that
 * the app keeps for its process (the session, the role cache, the open databases, the
 * singletons with their listeners) are cleared here as a new process would start without them.
 */
final class AppProcess {

    /** Class, then its process-wide fields; a field holding a collection is emptied, others reset. */
    private static final String[][] FIELDS = {
            {"com.zenvolio.app.app.AppApplication", "userDatabase", "globalDatabase", "userDaoSession",
                    "globalDaoSession", "accessToken", "loginUserId", "currentInterestId", "avatars", "roles",
                    "skinType"},
            {"com.zenvolio.app.activity.BaseActivity", "activities"},
            {"com.zenvolio.app.database.manager.FeedNotifyManager", "manager"},
            {"com.zenvolio.app.database.manager.ApplyFriendDbManager", "instance"},
            {"com.zenvolio.app.database.manager.ContactDbManager", "instance"},
            {"com.zenvolio.app.util.ListenerRegistry", "instance"},
            {"com.zenvolio.app.listener.ChatListenerManager", "instance"},
            {"com.zenvolio.app.location.MessageQueue", "instance"},
            // the support library's singleton keeps the receivers of the last test's screens
            {"android.support.v4.content.LocalBroadcastManager", "mInstance"},
    };

    private AppProcess() {
    }

    static void clear() {
        closeDatabases();
        for (String[] entry : FIELDS) {
            try {
                Class<?> type = Class.forName(entry[0]);
                for (int i = 1; i < entry.length; i++) {
                    reset(type.getDeclaredField(entry[i]));
                }
            } catch (ReflectiveOperationException e) {
                throw new AssertionError("can't clear the app's process state: " + e, e);
            }
        }
    }

    private static void reset(Field field) throws IllegalAccessException {
        field.setAccessible(true);
        Object value = field.get(null);
        if (Modifier.isFinal(field.getModifiers())) {
            if (value instanceof Collection) {
                synchronized (value) {
                    ((Collection<?>) value).clear();
                }
            } else if (value instanceof Map) {
                ((Map<?, ?>) value).clear();
            }
            return;
        }
        Class<?> type = field.getType();
        if (type == long.class) {
            field.setLong(null, 0L);
        } else if (type == int.class) {
            field.setInt(null, 0);
        } else if (type == boolean.class) {
            field.setBoolean(null, false);
        } else if (!type.isPrimitive()) {
            field.set(null, null);
        }
    }

    /** The last test's open database files are closed (their directory is gone with its files). */
    private static void closeDatabases() {
        try {
            Class<?> app = Class.forName("com.zenvolio.app.app.AppApplication");
            for (String name : new String[] {"userDatabase", "globalDatabase"}) {
                Field field = app.getDeclaredField(name);
                field.setAccessible(true);
                Object master = field.get(null);
                if (master != null) {
                    Object db = master.getClass().getMethod("getDatabase").invoke(master);
                    db.getClass().getMethod("close").invoke(db);
                }
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            // a database that can't be closed is dropped with its field
        }
    }
}
