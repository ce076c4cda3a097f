/*
 * Processes the club-info reply for an incoming channel message. On code 200 it either creates and
 * saves a new conversation for the message's role and channel, or updates an existing one. A new
 * conversation is filled from the reply's logo and channel name. An existing one gets its mention
 * id list and unread count updated through MessageService. Either way, MessageService is then
 * notified that the role changed. The caller supplies atMsgIds and unreadCounts keyed by channel
 * id.
 */
package com.zenvolio.app.service;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.MessageClubInfo;
import com.zenvolio.app.bean.MessageObj;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.manager.ConversationManager;
import com.zenvolio.app.database.manager.DbMessageManager;
import com.zenvolio.app.network.websocket.protocol.MetallicaMessage.Message;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;
import com.zenvolio.app.util.JsonUtils;

import java.util.Map;

final class ClubInfoHandler implements OnDataHandler {

    final MessageObj message;
    final boolean isMentioned;
    /**
     * Maps a channel id to a String of mentioned message ids; it is read only when isMentioned is
     * true.
     */
    final Map atMsgIds;
    /**
     * Maps a channel id to an Integer that is added to an existing conversation's unread number;
     * the entry for the message's channel must be present or the unboxing fails.
     */
    final Map unreadCounts;

    ClubInfoHandler(MessageObj message, boolean isMentioned, Map atMsgIds, Map unreadCounts) {
        this.message = message;
        this.isMentioned = isMentioned;
        this.atMsgIds = atMsgIds;
        this.unreadCounts = unreadCounts;
    }

    @Override
    public void onData(Message body) {
        MessageClubInfo clubInfo = JsonUtils.fromJson(body.getBodyJson().toString(), MessageClubInfo.class);
        // Replies with any other code leave conversations untouched and send no notifications.
        if (clubInfo.code == 200) {
            MessageConversation conversation = ConversationManager.getConversationByChannelId(message.myRoleId, message.content.cid);
            if (conversation == null) {
                MessageConversation conversationObj = new MessageConversation();
                conversationObj.setAvatar(clubInfo.logo);
                conversationObj.setRoleId(message.myRoleId);
                conversationObj.setType(message.scope);
                conversationObj.setChannelId(message.content.cid);
                conversationObj.setName(clubInfo.channel_name);
                conversationObj.setIsNotify(true);
                // A new conversation takes its unread count from the database rather than from
                // unreadCounts.
                conversationObj.setUnreadNumber(DbMessageManager.getUnReadMessageCount(message.myRoleId, message.content.cid));
                conversationObj.setLatestMsgType(message.content.body.type);
                conversationObj.setLatestMsgTime(message.date);
                conversationObj.setLatestMsgDesc(MessageService.buildMessageDigest(message));
                conversationObj.setIsMentioned(isMentioned);
                conversationObj.setReceiveRoleId(AppApplication.getCurrentUserRole(AppApplication.getCurrentInterestId()).getId());
                if (isMentioned) {
                    conversationObj.setAtMsgIdList((String) atMsgIds.get(message.content.cid));
                }
                ConversationManager.saveConversation(conversationObj);

            } else {
                if (isMentioned) {
                    // For example, a stored "12" and a new "15" become "12,15"; a null or blank
                    // list is replaced instead, which avoids a leading comma.
                    if (conversation.getAtMsgIdList() != null && conversation.getAtMsgIdList().trim().length() > 0) {
                        // 用逗号分隔多条消息的ID
                        conversation.setAtMsgIdList(conversation.getAtMsgIdList() + "," + (String) atMsgIds.get(message.content.cid));
                    } else {
                        conversation.setAtMsgIdList((String) atMsgIds.get(message.content.cid));
                    }
                }
                // The new unread number is the stored count plus this channel's unreadCounts
                // entry, so 3 stored plus 2 gives 5.
                MessageService.updateConversationWithUnread(message, conversation, true, isMentioned, conversation.getUnreadNumber() + ((Integer) unreadCounts.get(message.content.cid)).intValue());
            }
            // Both notifications follow either branch, so they run once for each 200 reply.
            MessageService.notifyRoleChanged(message.myRoleId);
            MessageService.notifyRoleNoMessages();
        }
    }

}
