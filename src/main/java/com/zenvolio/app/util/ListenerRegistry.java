/*
 * Process-wide singleton map from task ids to Callback listeners, so the code that starts a task
 * can register a listener that other code later looks up by id and removes.
 */
package com.zenvolio.app.util;

import java.util.HashMap;
import java.util.Map;

public class ListenerRegistry {

    private static ListenerRegistry instance;
    /**
     * Guards the map; getInstance is locked on the class instead, so creation and map access use
     * separate locks.
     */
    private static final Object lock = new Object();
    private Map<Long, Callback> listeners = new HashMap<>();

    private ListenerRegistry(){

    }

    public static synchronized ListenerRegistry getInstance() {
        if(instance == null) {
            instance = new ListenerRegistry();
        }
        return instance;
    }

    public Callback get(long taskId) {
        synchronized(lock) {
            return listeners.get(taskId);
        }
    }

    /**
     * A second put for the same id replaces the earlier callback; get returns null for an id never
     * put or already removed.
     */
    public void put(long taskId, Callback callback) {
        synchronized(lock) {
            listeners.put(taskId, callback);
        }
    }

    public void remove(long taskId) {
        synchronized(lock) {
            listeners.remove(taskId);
        }
    }

}
