package com.zenvolio.app.listener;

/**
 * Gets the total unread count of the conversation list.
 */
public interface UnreadCallback {
    void updateUnreadCount(int count);
}
