/*
 * Socket reply handler for a group-create request. It parses the message body into a
 * MessageGroupCreateResult, updates the given conversation from it, saves the conversation, and
 * then asks the activity to open the chat with index i.
 */
package com.zenvolio.app.activity.outdoors;

import android.text.TextUtils;

import com.zenvolio.app.bean.MessageGroupCreateResult;
import com.zenvolio.app.database.manager.ConversationManager;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.network.websocket.protocol.MetallicaMessage.Message;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;
import com.zenvolio.app.util.JsonUtils;

class GroupCreateHandler implements OnDataHandler {
    final OutdoorDetailActivity activity;
    final MessageConversation conversation;
    final int i;

    GroupCreateHandler(OutdoorDetailActivity activity, MessageConversation conversation, int i) {
        this.activity = activity;
        this.conversation = conversation;
        this.i = i;
    }

    @Override
    public void onData(Message obj) {
        MessageGroupCreateResult msgResult = JsonUtils.fromJson(obj.getBodyJson().toString(), MessageGroupCreateResult.class);
        // Codes 200 and 3007 both take the update path. Any other code still saves and opens the
        // conversation unchanged.
        if (msgResult.code == 200 || msgResult.code == 3007) {
            // Avatar and name are copied only when both logo and channel_name are non-empty, so
            // one field is never updated without the other.
            if (!TextUtils.isEmpty(msgResult.logo) && !TextUtils.isEmpty(msgResult.channel_name)) {
                conversation.setAvatar(msgResult.logo);
                conversation.setName(msgResult.channel_name);
            }
            if (msgResult.code == 3007) {
                // Only code 3007 sets the exist-in-channel status to 1.
                conversation.setExistInChannelStatus(1);
            }
        }
        // The save happens before openChat on every path, failure codes included.
        ConversationManager.saveConversation(conversation);
        activity.openChat(conversation, i);
    }
}
