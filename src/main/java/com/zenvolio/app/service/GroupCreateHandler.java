/*
 * Processes the group-create reply for an incoming group message. On code 200, if no conversation
 * exists for the message's role and channel, it creates and saves one. That conversation is named
 * from the reply's channel name or, when that is empty, from the other members' nicknames.
 * Otherwise it appends to the existing conversation's mention id list. It also adds this channel's
 * unreadCounts entry to the unread number through MessageService. Both branches end by notifying
 * MessageService of the role change.
 */
package com.zenvolio.app.service;

import android.text.TextUtils;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.MessageGroupCreateResult;
import com.zenvolio.app.bean.MessageObj;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.manager.ConversationManager;
import com.zenvolio.app.database.manager.DbMessageManager;
import com.zenvolio.app.network.websocket.protocol.MetallicaMessage.Message;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;
import com.zenvolio.app.util.JsonUtils;

import java.util.Map;

final class GroupCreateHandler implements OnDataHandler {

    final MessageObj message;
    final boolean isMentioned;
    /**
     * Maps a channel id to a String of mentioned message ids; it is read only when isMentioned is
     * true.
     */
    final Map atMsgIds;
    /**
     * Maps a channel id to an Integer added to an existing conversation's unread number; the
     * message's channel must have an entry.
     */
    final Map unreadCounts;

    GroupCreateHandler(MessageObj message, boolean isMentioned, Map atMsgIds, Map unreadCounts) {
        this.message = message;
        this.isMentioned = isMentioned;
        this.atMsgIds = atMsgIds;
        this.unreadCounts = unreadCounts;
    }

    @Override
    public void onData(Message body) {
        final MessageGroupCreateResult groupCreateResult = JsonUtils.fromJson(body.getBodyJson().toString(), MessageGroupCreateResult.class);
        // Any non-200 code is ignored, so nothing is saved or notified.
        if (groupCreateResult.code == 200) {
            MessageConversation conversation = ConversationManager.getConversationByChannelId(message.myRoleId, message.content.cid);
            if (conversation == null) {

                MessageConversation conversationObj = new MessageConversation();
                conversationObj.setAvatar(groupCreateResult.logo);
                conversationObj.setRoleId(message.myRoleId);
                conversationObj.setType(message.scope);
                conversationObj.setChannelId(message.content.cid);
                // The name starts empty so that the member loop below can append to it.
                conversationObj.setName("");
                conversationObj.setIsNotify(true);
                // A new conversation's unread count comes from the database, not from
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
                if (TextUtils.isEmpty(groupCreateResult.channel_name)) {
                    for (int i = 0; i < groupCreateResult.members.size(); i++) {
                        // The logged-in user is skipped by uid, so the name lists only the others,
                        // each followed by "、"; two other members give "nick1、nick2、" before the
                        // trim below.
                        if (groupCreateResult.members.get(i).uid != AppApplication.getLoginUserId()) {
                            conversationObj.setName(conversationObj.getName() + groupCreateResult.members.get(i).nick_name + "、");
                        }
                    }
                    // Removes the trailing "、"; if no other member was added the name stays
                    // empty.
                    if (!TextUtils.isEmpty(conversationObj.getName())) {
                        conversationObj.setName(conversationObj.getName().substring(0, conversationObj.getName().length() - 1));
                    }
                } else {
                    conversationObj.setName(groupCreateResult.channel_name);
                }
                ConversationManager.saveConversation(conversationObj);

            } else {
                if (isMentioned) {
                    // For example, a stored "7" and a new "9" become "7,9"; a null or blank list
                    // is replaced so no leading comma appears.
                    if (conversation.getAtMsgIdList() != null && conversation.getAtMsgIdList().trim().length() > 0) {
                        // 用逗号分隔多条消息的ID
                        conversation.setAtMsgIdList(conversation.getAtMsgIdList() + "," + (String) atMsgIds.get(message.content.cid));
                    } else {
                        conversation.setAtMsgIdList((String) atMsgIds.get(message.content.cid));
                    }
                }
                // The unread number becomes the stored count plus this channel's entry, so 4 plus
                // 1 gives 5.
                MessageService.updateConversationWithUnread(message, conversation, true, isMentioned, conversation.getUnreadNumber() + ((Integer) unreadCounts.get(message.content.cid)).intValue());
            }
            // These notifications run after either branch, once for each 200 reply.
            MessageService.notifyRoleChanged(message.myRoleId);
            MessageService.notifyRoleNoMessages();

        }
    }

}
