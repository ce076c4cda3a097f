/*
 * Handles a JavaScript bridge call from the together-detail page asking to open a chat channel. It
 * parses the JSON payload for a channel id and a sayhi value, then looks up the current role's
 * stored conversation for that channel. If one exists, it is opened at once through the activity.
 * Otherwise a new conversation is built from local data and the activity's event info, and channel
 * info is fetched first; ChannelJoinResultHandler receives the result together with the new
 * conversation and sayhi.
 */
package com.zenvolio.app.activity;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.manager.ConversationManager;
import com.zenvolio.app.database.manager.DbMessageManager;
import com.zenvolio.app.jsbridge.JsBridgeHandler;
import com.zenvolio.app.jsbridge.JsBridgeResponse;
import com.zenvolio.app.service.MessageService;

import org.json.JSONException;
import org.json.JSONObject;

class TogatherDetailBridgeHandler implements JsBridgeHandler {

    final TogatherDetailActivity activity;

    TogatherDetailBridgeHandler(TogatherDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, JsBridgeResponse response) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            final String channelId = jsonObject.optString(
                    "");
            // optString and optInt return defaults instead of throwing when a key is missing, so
            // only a malformed payload reaches the catch block.
            final int sayHi = jsonObject.optInt("sayhi");
            MessageConversation conversation = ConversationManager
                    .getConversationByChannelId(AppApplication
                            .getCurrentUserRole(activity.bindIid).getId(), channelId);
            if (conversation == null) {
                // Type 2, notifications on, and a receiver equal to the sender's own role describe
                // this new channel conversation. The unread count is taken from messages already
                // stored for the channel.
                conversation = new MessageConversation();
                conversation.setRoleId(AppApplication.getCurrentUserRole(activity.bindIid)
                        .getId());
                conversation.setType(2);
                conversation.setChannelId(channelId);
                conversation.setIsNotify(true);
                conversation.setUnreadNumber(DbMessageManager.getUnReadMessageCount(
                        AppApplication.getCurrentUserRole(activity.bindIid).getId(),
                        channelId));
                // 默认接收者为自己
                conversation.setReceiveRoleId(AppApplication.getCurrentUserRole(activity.bindIid)
                        .getId());
                conversation.setLatestMsgTime(System.currentTimeMillis());
                conversation.setAvatar(activity.activityInfo.getPoster());
                conversation.setName(activity.activityInfo.getTitle());
                final MessageConversation finalConversation = conversation;
                // The request body carries only the channel id. The handler is given this bridge
                // handler, the prepared conversation and sayHi so it can continue once the server
                // replies.
                MessageService.getChannelInfo(new JSONObject().put("", channelId),
                        new ChannelJoinResultHandler(this, finalConversation, sayHi));
            } else {
                activity.openChat(conversation, sayHi);
            }
        } catch (JSONException e) {
            // A payload that is not valid JSON is only logged, and no chat is opened.
            e.printStackTrace();
        }
    }
}
