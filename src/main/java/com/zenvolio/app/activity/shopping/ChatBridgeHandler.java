/*
 * Handles a JS bridge message from GoodDetailActivity's page that asks to chat with a user. It
 * parses the "user" object and refuses a chat with the logged-in user. It then finds or creates a
 * local MessageConversation for a channel built from both users' ids and role ids, and starts
 * ChatActivity with that conversation serialized as JSON. The current role is looked up from
 * AppApplication by the activity's bindIid.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Intent;

import com.zenvolio.app.activity.ChatActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.manager.ConversationManager;
import com.zenvolio.app.jsbridge.JsBridgeHandler;
import com.zenvolio.app.jsbridge.JsBridgeResponse;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app880.R;

import org.json.JSONException;
import org.json.JSONObject;

class ChatBridgeHandler implements JsBridgeHandler {
    final GoodDetailActivity activity;

    ChatBridgeHandler(GoodDetailActivity goodDetailActivity) {
        super();
        activity = goodDetailActivity;
    }

    @Override
    public void handle(String jsMessageData, JsBridgeResponse response) {
        LogHelper.log("GoodDetailActivity", jsMessageData);
        try {
            // A missing "user" object leaves user null, and the payload is ignored.
            JSONObject user = (new JSONObject(jsMessageData)).optJSONObject("user");
            if(user == null) {
                return;
            }
            // optString and optLong return defaults for missing keys instead of throwing, so only
            // malformed JSON reaches the catch below.
            String nickName = user.optString("nick_name");
            String headImg = user.optString("headImg");
            String label = user.optString("label");
            long uid = user.optLong("uid");
            long rid = user.optLong("rid");
            // This comparison stops a chat with oneself: the user sees a toast and nothing else
            // happens.
            if(uid == AppApplication.getLoginUserId().longValue()) {
                CommonUtils.showToast(activity, activity.getString(R.string.unable_slef_talk));
                return;
            }
            // The channel id is derived from the peer's uid and rid plus the logged-in user id and
            // current role id, so the lookup below can find a conversation created earlier for the
            // same pair.
            String channelId = ChatActivity.buildP2PChannelIdForRoles(uid, rid, AppApplication.getLoginUserId().longValue(), AppApplication.getCurrentUserRole(activity.bindIid).getId().longValue());
            MessageConversation conversation = ConversationManager.getConversationByChannelId(AppApplication.getCurrentUserRole(activity.bindIid).getId().longValue(), channelId);
            // A conversation is created and saved only when none exists for this role and channel.
            // An existing one is reused as it is, keeping its stored name, avatar and label.
            if(conversation == null) {
                conversation = new MessageConversation();
                conversation.setChannelId(channelId);
                conversation.setRoleId(AppApplication.getCurrentUserRole(activity.bindIid).getId());
                conversation.setReceiveRoleId(AppApplication.getCurrentUserRole(activity.bindIid).getId());
                conversation.setAvatar(headImg);
                conversation.setName(nickName);
                // The type set here is also what the "type" extra below carries for a new
                // conversation.
                conversation.setType(1);
                conversation.setLatestMsgTime(System.currentTimeMillis());
                conversation.setLabel(label);
                ConversationManager.saveConversation(conversation);
            }
            Intent intent = new Intent(activity, ChatActivity.class);
            intent.putExtra("from", 2);
            intent.putExtra("type", conversation.getType());
            intent.putExtra("obj", JsonUtils.toJson(conversation));
            activity.startActivity(intent);
            return;
        } catch(JSONException e) {
            e.printStackTrace();
        }
    }
}
