/*
 * Handles the socket reply to a group join started from the order screen. It parses the JSON body
 * and, for codes 200 or 3007, updates the conversation. It then saves the conversation and opens
 * the chat at the given position.
 */
package com.zenvolio.app.activity;

import android.text.TextUtils;

import com.zenvolio.app.bean.MessageGroupCreateResult;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.manager.ConversationManager;
import com.zenvolio.app.network.websocket.protocol.MetallicaMessage.Message;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;
import com.zenvolio.app.util.JsonUtils;

class OrderInfoGroupJoinHandler implements OnDataHandler {
    final OrderInfoActivity activity;
    final MessageConversation conversation;
    final int position;

    OrderInfoGroupJoinHandler(OrderInfoActivity activity, MessageConversation conversation, int position) {
        super();
        this.activity = activity;
        this.conversation = conversation;
        this.position = position;
    }

    @Override
    public void onData(Message message) {
        MessageGroupCreateResult result = (MessageGroupCreateResult) JsonUtils.parseJson(message
                .getBodyJson().toString(), MessageGroupCreateResult.class);

        if (result.code == 200 || result.code == 3007) {
            // Logo and channel name are applied only together; if either is empty, both keep their
            // old values.
            if (!TextUtils.isEmpty(result.logo)
                    && !TextUtils.isEmpty(result.channel_name)) {
                conversation.setAvatar(result.logo);
                conversation
                        .setName(result.channel_name);
            }

            // Only code 3007 sets the existing-channel status to 1; code 200 leaves that status
            // unchanged.
            if (result.code == 3007) {
                conversation.setExistInChannelStatus(1);
            }
        }

        // Saving and opening the chat happen for every code, including other ones, using whatever
        // the conversation already held.
        ConversationManager.saveConversation(conversation);

        activity.openChat(conversation, position);
    }
}
