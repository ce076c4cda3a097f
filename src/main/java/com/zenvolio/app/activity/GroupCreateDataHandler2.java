/*
 * Handles the socket reply to a group join or create request. It parses the body into a group
 * result and, for code 200 or 3007, copies the server's logo and channel name onto the pending
 * conversation. Code 3007 also marks the conversation's exist-in-channel status as 1. It then
 * saves the conversation and opens the chat at the given index through the owner's activity.
 */
package com.zenvolio.app.activity;

import android.text.TextUtils;

import com.zenvolio.app.bean.MessageGroupCreateResult;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.manager.ConversationManager;
import com.zenvolio.app.network.websocket.protocol.MetallicaMessage.Message;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;
import com.zenvolio.app.util.JsonUtils;

class GroupCreateDataHandler2 implements OnDataHandler {

    private final JoinGroupJsHandler owner;

    private final MessageConversation conversation;

    private final int index;

    GroupCreateDataHandler2(JoinGroupJsHandler owner, MessageConversation conversation, int index) {
        this.owner = owner;
        this.conversation = conversation;
        this.index = index;
    }

    @Override
    public void onData(Message message) {
        MessageGroupCreateResult groupResult = JsonUtils.fromJson(
                message.getBodyJson().toString(), MessageGroupCreateResult.class);
        if (groupResult.code == 200 || groupResult.code == 3007) {
            // Both values must be non-empty, so a partial reply never leaves the conversation with
            // a new name but the old avatar.
            if (!TextUtils.isEmpty(groupResult.logo) && !TextUtils.isEmpty(groupResult.channel_name)) {
                conversation.setAvatar(groupResult.logo);
                conversation.setName(groupResult.channel_name);
            }
            if (groupResult.code == 3007) {
                conversation.setExistInChannelStatus(1);
            }
        }
        // Any other code still saves and opens the conversation, only without server data.
        ConversationManager.saveConversation(conversation);
        owner.activity.openChat(conversation, index);
    }
}
