/*
 * Applies two kinds of events to ChatActivity. what 1 carries an incoming MessageObj, and what 2
 * carries a LocalMessageObj with a status code in arg1. Incoming messages for the open channel are
 * stamped and then appended or downloaded. Messages for other channels go to every registered
 * ChatListener. Status events for the open channel update the title, the right navigation button
 * or the forbidden state, and are then echoed into the chat as a type 9 text.
 */
package com.zenvolio.app.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zenvolio.app.adapter.ChatMsgListAdapter;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.MessageObj;
import com.zenvolio.app.database.bean.LocalMessageObj;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.manager.ConversationManager;
import com.zenvolio.app.listener.ChatListener;
import com.zenvolio.app.util.ScreenUtils;

class ChatMessageHandler extends Handler {
    final ChatActivity activity;

    ChatMessageHandler(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                MessageObj obj = (MessageObj) msg.obj;
                // Image size is measured before any channel check, so it is cached for messages of
                // every channel. When getImageSize returns null, a 100x100 dp box is stored, for
                // example "300x300" where one dp is three pixels. The key is the tempID the
                // message arrived with.
                if (obj.content.body.type == 2 && !TextUtils.isEmpty(obj.content.body.imageUrl)) {
                    int[] sizes = new int[2];
                    int[] iSizes = ChatMsgListAdapter.getImageSize(activity, obj.content.body.imageUrl);
                    if (iSizes == null) {
                        sizes[0] = ScreenUtils.dpToPx(100.0F);
                        sizes[1] = ScreenUtils.dpToPx(100.0F);
                    } else {
                        sizes[0] = iSizes[0];
                        sizes[1] = iSizes[1];
                    }
                    activity.imageSizes.put(obj.content.tempID, sizes[0] + "x" + sizes[1]);
                }
                if (activity.channelId.equals(obj.content.cid)) {
                    // Messages in this channel that were sent by the logged-in user fall through
                    // and are not appended here.
                    if (AppApplication.getLoginUserId() != obj.content.sender.uid) {
                        // lastOtherMsgId keeps the incoming tempID. The tempID and the body time
                        // are then replaced by the message date, so later code sees this message
                        // under its date.
                        activity.lastOtherMsgId = obj.content.tempID;
                        obj.content.tempID = obj.date;
                        obj.content.body.time = obj.date;
                        if (activity.needsSendTime(obj.date)) {
                            obj.content.body.isShowSendTime = true;
                        } else {
                            obj.content.body.isShowSendTime = false;
                        }
                        // Voice (3) and video (4) are downloaded first. Types 1, 2, 5 to 8 and 10
                        // to 12 are appended directly. Any other type, such as 9, is not shown by
                        // this switch.
                        switch (obj.content.body.type) {
                            case 1:
                                activity.appendMessage(obj);
                                break;
                            case 2:
                                activity.appendMessage(obj);
                                break;
                            case 3:
                                activity.downloadVoice(1, obj);
                                break;
                            case 4:
                                activity.downloadVideo(1, obj);
                                break;
                            case 5:
                                activity.appendMessage(obj);
                                break;
                            case 6:
                                activity.appendMessage(obj);
                                break;
                            case 7:
                                activity.appendMessage(obj);
                                break;
                            case 8:
                                activity.appendMessage(obj);
                                break;
                            case 10:
                                activity.appendMessage(obj);
                                break;
                            case 11:
                                activity.appendMessage(obj);
                                break;
                            case 12:
                                activity.appendMessage(obj);
                                break;
                        }
                    }
                } else {
                    for (ChatListener chatListener : activity.chatListeners) {
                        chatListener.onNewMessage(obj);
                    }
                }
                break;
            case 2:
                LocalMessageObj localMessageObj = (LocalMessageObj) msg.obj;
                if (localMessageObj.getCid().equals(activity.channelId)) {
                    // The arg1 groups are checked independently, but each code matches at most one
                    // group. Codes in no group go straight to the echo below.
                    if (msg.arg1 == 10003 || msg.arg1 == 30010) {
                        // Reloads the conversation by the local message's role and this channel,
                        // and changes the title only if a conversation is found.
                        MessageConversation conversation = ConversationManager.getConversationByChannelId(localMessageObj.getMyRoleId(),
                                activity.channelId);
                        if (conversation != null) {
                            activity.chatTitle = conversation.getName();
                            activity.setNavigationTitle(activity.chatTitle);
                        }
                    }
                    if (msg.arg1 == 10004 || msg.arg1 == 10001) {
                        MessageConversation conversation = ConversationManager.getConversationByChannelId(localMessageObj.getMyRoleId(),
                                activity.channelId);
                        if (conversation != null) {
                            // The right navigation button is shown only for non-role chats whose
                            // conversation exist-in-channel status is not 1.
                            if (!activity.isRoleChat && conversation.getExistInChannelStatus() != 1) {
                                activity.updateNavigationRight(true);
                            } else {
                                activity.updateNavigationRight(false);
                            }
                        }
                    }
                    if (msg.arg1 == 30023 || msg.arg1 == 30024) {
                        activity.refreshForbidden(false);
                    }

                    if (msg.arg1 == 30022) {
                        activity.refreshForbidden(true);
                    }
                    // Every status for this channel, matched or not, records the local message id
                    // as systemMsgId and sends its text as a type 9 message.
                    activity.systemMsgId = localMessageObj.getId();
                    activity.sendTypedText(9, localMessageObj.getText());
                }
                break;
        }
    }

}
