package com.zenvolio.app.listener;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the chat listeners. getListeners() returns a copy, so a listener may remove itself while
 * the list is walked.
 */
public class ChatListenerManager {
    private static ChatListenerManager instance;
    private final List<ChatListener> listeners = new ArrayList<>();

    private ChatListenerManager() {
    }

    public static synchronized ChatListenerManager getInstance() {
        if (instance == null) {
            instance = new ChatListenerManager();
        }
        return instance;
    }

    public synchronized void addListener(ChatListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(ChatListener listener) {
        listeners.remove(listener);
    }

    public synchronized List<ChatListener> getListeners() {
        return new ArrayList<>(listeners);
    }
}
