package com.zenvolio.app;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

/**
 * The host's part of a new process: Robolectric gives each test a new application with empty
 * preferences and files, but the app's classes stay loaded between tests, so the fields that
 * the app keeps for its process (the session, the role cache, the open databases, the
 * singletons with their listeners, the chat's socket and service) are cleared here as a new
 * process would start without them.
 */
public final class AppProcess {

    /** Class, then its process-wide fields; a final collection is emptied, other fields reset. */
    private static final String[][] FIELDS = {
            {"com.zenvolio.app.app.AppApplication", "userDatabase", "globalDatabase", "userDaoSession",
                    "globalDaoSession", "accessToken", "loginUserId", "currentInterestId", "avatars", "roles",
                    "skinType"},
            {"com.zenvolio.app.activity.BaseActivity", "activities"},
            {"com.zenvolio.app.database.manager.FeedNotifyManager", "manager"},
            {"com.zenvolio.app.database.manager.ApplyFriendDbManager", "instance"},
            {"com.zenvolio.app.database.manager.ContactDbManager", "instance"},
            {"com.zenvolio.app.util.ListenerRegistry", "instance"},
            {"com.zenvolio.app.login.WeixinShareHelper", "instance", "shareCallback", "shareListener"},
            {"com.zenvolio.app.listener.ChatListenerManager", "instance"},
            {"com.zenvolio.app.location.MessageQueue", "instance"},
            // the support library's singleton keeps the receivers of the last test's screens
            {"android.support.v4.content.LocalBroadcastManager", "mInstance"},
            // the chat: the socket client, the message service's instance, handler and listeners,
            // the storage client bound to the last login, the screens' static listeners
            {"com.zenvolio.app.network.websocket.api.MetallicaApi", "singleInstance"},
            {"com.zenvolio.app.service.MessageService", "heartbeatTask", "inviteListener", "channelListeners",
                    "visibleChannelChecker", "activeListener", "notificationManager", "instance", "mainHandler"},
            {"com.zenvolio.app.network.oss.OSSManager", "ossClient", "clientUid", "mainHandler"},
            {"com.zenvolio.app.database.manager.ConversationManager", "listener"},
            {"com.zenvolio.app.adapter.ChatMsgListAdapter", "isMultiChoice"},
    };

    /** Class, then its process-wide lists that the app fills and never replaces: emptied in place. */
    private static final String[][] LISTS = {
            {"com.zenvolio.app.service.MessageService", "messageListeners", "localMessageListeners",
                    "roleMessageListeners", "roleChangeListeners"},
            {"com.zenvolio.app.receiver.NetworkDetectorReceiver", "listeners"},
            {"com.zenvolio.app.activity.ChatSettingActivity", "listeners"},
            {"com.zenvolio.app.activity.GroupChatSettingActivity", "listeners"},
    };

    private AppProcess() {
    }

    public static void clear() {
        stopLastRequests();
        closeDatabases();
        closeChat();
        clear(FIELDS, false);
        clear(LISTS, true);
    }

    private static void clear(String[][] fields, boolean emptied) {
        for (String[] entry : fields) {
            try {
                Class<?> type = Class.forName(entry[0]);
                for (int i = 1; i < entry.length; i++) {
                    reset(type.getDeclaredField(entry[i]), emptied);
                }
            } catch (ReflectiveOperationException e) {
                throw new AssertionError("can't clear the app's process state: " + e, e);
            }
        }
    }

    private static void reset(Field field, boolean emptied) throws IllegalAccessException {
        field.setAccessible(true);
        Object value = field.get(null);
        if (emptied || Modifier.isFinal(field.getModifiers())) {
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

    private static com.android.volley.RequestQueue lastQueue;

    /**
     * The last process's request queue (each new application makes its own) ends with it: what it
     * has under way is cancelled, so no answer reaches this test's looper, and its threads stop.
     */
    private static void stopLastRequests() {
        com.android.volley.RequestQueue current = com.zenvolio.app.network.restful.RequestManager.getRequestQueue();
        if (lastQueue != null && lastQueue != current) {
            lastQueue.cancelAll(request -> true);
            lastQueue.stop();
        }
        lastQueue = current;
    }

    /** The last test's chat socket sessions are closed and its heartbeat stops. */
    private static void closeChat() {
        try {
            Class<?> api = Class.forName("com.zenvolio.app.network.websocket.api.MetallicaApi");
            Field single = api.getDeclaredField("singleInstance");
            single.setAccessible(true);
            if (single.get(null) != null) {
                api.getMethod("closeAllClient").invoke(single.get(null));
            }
            Field task = Class.forName("com.zenvolio.app.service.MessageService").getDeclaredField("heartbeatTask");
            task.setAccessible(true);
            if (task.get(null) != null) {
                ((java.util.TimerTask) task.get(null)).cancel();
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError("can't close the app's chat: " + e, e);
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
