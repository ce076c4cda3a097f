package com.zenvolio.app.listener;

import com.zenvolio.app.bean.MessageObj;
import com.zenvolio.app.database.bean.MessageConversation;

/**
 * Told by the chat screens and the message service how the conversation list changes.
 */
public interface ChatListener {

    /**
     * A message was sent or received in a conversation.
     */
    void onNewMessage(MessageObj messageObj);

    /**
     * A conversation's stored data changed (or, with null, some conversation did).
     */
    void onConversationUpdated(MessageConversation conversation);

    /**
     * A conversation got a draft, or was added with an empty one.
     */
    void saveDraft(MessageConversation conversation, String draft);

    /**
     * The conversation of this channel is gone (the user left it).
     */
    void onConversationRemoved(String channelId);
}
