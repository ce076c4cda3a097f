package com.zenvolio.app.service;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.MessageClubInfo;
import com.zenvolio.app.bean.MessageObj;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.manager.ConversationManager;
import com.zenvolio.app.network.websocket.protocol.MetallicaMessage.Message;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;
import com.zenvolio.app.util.JsonUtils;

/**
 * Handles the club-info reply for a live club message whose conversation is not stored yet:
 * the conversation is built from the club info, then the message is dispatched as the other
 * scopes are.
 */
final class ClubMessageInfoHandler implements OnDataHandler {

    final MessageObj message;
    final boolean isMentioned;
    final boolean isSilent;

    ClubMessageInfoHandler(MessageObj message, boolean isMentioned, boolean isSilent) {
        this.message = message;
        this.isMentioned = isMentioned;
        this.isSilent = isSilent;
    }

    @Override
    public void onData(Message body) {
        if (body == null || body.getBodyJson() == null) {
            return;
        }
        MessageClubInfo clubInfo = JsonUtils.fromJson(body.getBodyJson().toString(), MessageClubInfo.class);
        if (clubInfo.code != 200) {
            return;
        }
        MessageConversation conversation = ConversationManager.getConversationByChannelId(message.myRoleId, message.content.cid);
        if (conversation == null) {
            conversation = new MessageConversation();
            conversation.setAvatar(clubInfo.logo);
            conversation.setRoleId(message.myRoleId);
            conversation.setType(message.scope);
            conversation.setChannelId(message.content.cid);
            conversation.setName(clubInfo.channel_name);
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
