package com.zenvolio.app.service;

import android.text.TextUtils;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.MessageGroupCreateResult;
import com.zenvolio.app.bean.MessageObj;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.manager.ConversationManager;
import com.zenvolio.app.network.websocket.protocol.MetallicaMessage.Message;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;
import com.zenvolio.app.util.JsonUtils;

/**
 * Handles the group-info reply for a live group message whose conversation is not stored yet:
 * the conversation is built from the group info, then the message is dispatched as the other
 * scopes are.
 */
final class GroupMessageInfoHandler implements OnDataHandler {

    final MessageObj message;
    final boolean isMentioned;
    final boolean isSilent;

    GroupMessageInfoHandler(MessageObj message, boolean isMentioned, boolean isSilent) {
        this.message = message;
        this.isMentioned = isMentioned;
        this.isSilent = isSilent;
    }

    @Override
    public void onData(Message body) {
        if (body == null || body.getBodyJson() == null) {
            return;
        }
        MessageGroupCreateResult groupInfo = JsonUtils.fromJson(body.getBodyJson().toString(), MessageGroupCreateResult.class);
        if (groupInfo.code != 200) {
            return;
        }
        MessageConversation conversation = ConversationManager.getConversationByChannelId(message.myRoleId, message.content.cid);
        if (conversation == null) {
            conversation = new MessageConversation();
            conversation.setAvatar(groupInfo.logo);
            conversation.setRoleId(message.myRoleId);
            conversation.setType(message.scope);
            conversation.setChannelId(message.content.cid);
            // Without a channel name the group is named after its other members, joined by "、".
            if (TextUtils.isEmpty(groupInfo.channel_name) && groupInfo.members != null) {
                StringBuilder name = new StringBuilder();
                for (int i = 0; i < groupInfo.members.size(); i++) {
                    if (groupInfo.members.get(i).uid != AppApplication.getLoginUserId()) {
                        if (name.length() > 0) {
                            name.append("、");
                        }
                        name.append(groupInfo.members.get(i).nick_name);
                    }
                }
                conversation.setName(name.toString());
            } else {
                conversation.setName(groupInfo.channel_name);
            }
            conversation.setIsNotify(true);
            boolean unread = AppApplication.getLoginUserId() != message.content.sender.uid
                    && (MessageService.visibleChannelChecker == null || !MessageService.visibleChannelChecker.accept(message.content.cid));
            conversation.setUnreadNumber(unread ? 1 : 0);
            conversation.setLatestMsgType(message.content.body.type);
            conversation.setLatestMsgTime(message.date);
            conversation.setLatestMsgDesc(MessageService.buildMessageDigest(message));
            conversation.setIsMentioned(unread && isMentioned);
            if (unread && isMentioned) {
                conversation.setAtMsgIdList(String.valueOf(message.id));
            }
            conversation.setReceiveRoleId(AppApplication.getUserRole(AppApplication.getInterestId()).getId());
            ConversationManager.saveConversation(conversation);
            MessageService.dispatchMessage(message, true, isSilent);
        } else {
            MessageService.updateConversationWithUnread(message, conversation, isSilent, isMentioned, conversation.getUnreadNumber() + 1);
        }
        MessageService.notifyRoleChanged(message.myRoleId);
    }
}
