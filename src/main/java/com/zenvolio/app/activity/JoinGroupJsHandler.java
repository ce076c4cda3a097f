/*
 * Bridge handler that a web page calls to enter a group chat. It reads a channel id and a sayhi
 * value from the JSON payload, then looks up the current role's conversation for that channel. An
 * existing conversation is opened at once through the activity. Otherwise a new one is built from
 * the activity's poster and title, and a channel info request is sent whose reply goes to
 * GroupCreateDataHandler2, together with that conversation and the sayhi value.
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

class JoinGroupJsHandler implements JsBridgeHandler {
    final ActivityInfoActivity activity;

    JoinGroupJsHandler(ActivityInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, JsBridgeResponse response) {
        try {
            JSONObject json = new JSONObject(data);
            // optString and optInt return defaults instead of throwing when a key is missing, so a
            // payload without cid or sayhi still goes ahead.
            String cid = json.optString("cid");
            int sayHi = json.optInt("sayhi");
            // The current role is looked up again from the activity's bindIid at each use, both
            // here and in the new conversation's fields below.
            MessageConversation conversation = ConversationManager.getConversationByChannelId(AppApplication.getCurrentUserRole(this.activity.bindIid).getId().longValue(), cid);
            if(conversation == null) {
                MessageConversation newConversation = new MessageConversation();
                newConversation.setRoleId(AppApplication.getCurrentUserRole(this.activity.bindIid).getId());
                newConversation.setType(2);
                newConversation.setChannelId(cid);
                newConversation.setIsNotify(Boolean.valueOf(true));
                // The unread count comes from stored messages for this role and channel, so
                // messages that arrived earlier are counted in the new conversation.
                newConversation.setUnreadNumber(DbMessageManager.getUnReadMessageCount(AppApplication.getCurrentUserRole(this.activity.bindIid).getId().longValue(), cid));
                newConversation.setReceiveRoleId(AppApplication.getCurrentUserRole(this.activity.bindIid).getId());
                newConversation.setLatestMsgTime(System.currentTimeMillis());
                // The avatar and name come from the activity's activity object, namely its poster
                // and its title.
                newConversation.setAvatar(this.activity.activity.getPoster());
                newConversation.setName(this.activity.activity.getTitle());
                // The new conversation is not opened here. It is handed to the reply handler, so
                // opening waits for the channel info response.
                MessageService.getChannelInfo((new JSONObject()).put("cid", cid), new GroupCreateDataHandler2(this, newConversation, sayHi));
            } else {
                this.activity.openChat(conversation, sayHi);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
