/*
 * Handles the socket reply to a group-create request made from the event screen. It parses the
 * body, updates the conversation, saves it and asks the screen to open the chat at the given
 * position.
 */
package com.zenvolio.app.activity;

import android.text.TextUtils;

import com.zenvolio.app.bean.MessageGroupCreateResult;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.manager.ConversationManager;
import com.zenvolio.app.network.websocket.protocol.MetallicaMessage.Message;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;
import com.zenvolio.app.util.JsonUtils;

class MessageGroupCreateHandler implements OnDataHandler {

    final EventInfoActivity activity;
    final MessageConversation conversation;
    final int position;

    MessageGroupCreateHandler(EventInfoActivity activity, MessageConversation conversation, int position) {
        this.activity = activity;
        this.conversation = conversation;
        this.position = position;
    }

    @Override
    public void onData(Message message) {
        MessageGroupCreateResult result = JsonUtils.fromJson(message.getBodyJson().toString(), MessageGroupCreateResult.class);
        // Codes 200 and 3007 both apply the reply, and 3007 also marks the conversation as already
        // in the channel. The logo and name are replaced only when both are non-empty.
        if (result.code == 200 || result.code == 3007) {
            if (!TextUtils.isEmpty(result.logo) && !TextUtils.isEmpty(result.channel_name)) {
                conversation.setAvatar(result.logo);
                conversation.setName(result.channel_name);
            }
            if (result.code == 3007) {
                conversation.setExistInChannelStatus(1);
            }

        }
        // The conversation is saved and opened for every code, so with any other code the chat
        // opens with its previous details.
        ConversationManager.saveConversation(conversation);
        activity.openChat(conversation, position);
    }
}
