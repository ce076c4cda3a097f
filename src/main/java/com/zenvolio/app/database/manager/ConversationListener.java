package com.zenvolio.app.database.manager;

/**
 * Told when ConversationManager deleted conversations.
 */
public interface ConversationListener {
    void onConversationsDeleted();
}
