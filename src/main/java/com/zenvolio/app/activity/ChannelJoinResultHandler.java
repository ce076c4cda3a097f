/*
 * Handles the websocket reply to a channel join request. It parses the JSON body into a group
 * result and, when the join succeeded or the role was already a member, copies the returned logo
 * and channel name onto the pending conversation. It then saves the conversation and asks the
 * owning bridge handler's activity to open the chat at the stored list position.
 */
package com.zenvolio.app.activity;

import android.text.TextUtils;

import com.zenvolio.app.bean.MessageGroupCreateResult;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.manager.ConversationManager;
import com.zenvolio.app.network.websocket.protocol.MetallicaMessage.Message;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;
import com.zenvolio.app.util.JsonUtils;

class ChannelJoinResultHandler implements OnDataHandler {

    final TogatherDetailBridgeHandler owner;

    final MessageConversation conversation;
    final int position;

    ChannelJoinResultHandler(TogatherDetailBridgeHandler owner, MessageConversation conversation, int position) {
        this.owner = owner;
        this.conversation = conversation;
        this.position = position;
    }

    @Override
    public void onData(Message data) {
        String body = data.getBodyJson().toString();
        MessageGroupCreateResult result = JsonUtils.fromJson(body, MessageGroupCreateResult.class);
        // 3007: the role is already a member of the channel
        if (result.code == 200 || result.code == 3007) {
            // Avatar and name are replaced only when both are non-empty, so a reply with just one
            // of them changes neither.
            if (!TextUtils.isEmpty(result.logo) && !TextUtils.isEmpty(result.channel_name)) {
                conversation.setAvatar(result.logo);
                conversation.setName(result.channel_name);
            }
            if (result.code == 3007) {
                conversation.setExistInChannelStatus(1);
            }
        }
        // Saving and opening run for every code, failures included, so the chat opens with
        // whatever the conversation already held.
        ConversationManager.saveConversation(conversation);
        owner.activity.openChat(conversation, position);
    }
}
