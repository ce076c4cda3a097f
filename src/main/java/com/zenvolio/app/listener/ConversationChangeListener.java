package com.zenvolio.app.listener;

/**
 * Told when a chat's settings change or its history is cleared, so the conversation list reloads.
 */
public interface ConversationChangeListener {
    void onConversationChanged();
}
