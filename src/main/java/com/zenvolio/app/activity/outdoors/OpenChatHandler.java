/*
 * Bridge handler that opens a one-to-one chat with a user described by the page. It reads the user
 * object and refuses to chat with the logged-in user. It then builds a channel id from both sides'
 * user and role ids, reuses the stored conversation for that channel or creates and saves a new
 * one, and starts ChatActivity with the conversation serialised to JSON.
 */
package com.zenvolio.app.activity.outdoors;

import android.content.Intent;

import com.zenvolio.app.activity.ChatActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.manager.ConversationManager;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.jsbridge.JsBridgeHandler;
import com.zenvolio.app.jsbridge.JsBridgeResponse;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.LogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class OpenChatHandler implements JsBridgeHandler {
    final OutdoorDetailActivity activity;

    OpenChatHandler(OutdoorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String json, JsBridgeResponse callback) {
        LogHelper.log("OutdoorDetailActivity", json);
        JSONObject jObject;
        try {
            // The JSONObject constructor throws for malformed input. The catch below only prints
            // the exception, so nothing opens.
            jObject = new JSONObject(json);
            // optJSONObject returns null when "user" is missing or not an object; such a payload
            // is ignored.
            JSONObject user = jObject.optJSONObject("user");
            if (user == null) {
                return;
            }
            // optString and optLong fill absent fields with empty strings and 0, so a user object
            // without uid gives uid 0 and still proceeds.
            String nickName = user.optString("nick_name");
            String imgPath = user.optString("headImg");
            String title = user.optString("label");
            long uid = user.optLong("uid");
            long rid = user.optLong("rid");
            long interestId = user.optLong("iid");
            String interestName = user.optString("iname");
            // The comparison uses the login user id, so chatting with oneself is blocked whichever
            // rid the payload carries.
            if (uid == AppApplication.getLoginUserId()) {
                CommonUtils.showToast(activity, "不能跟自己聊天");
                return;
            }
            // The channel id comes from the peer's uid and rid together with the login user id and
            // the id of the role bound to bindIid.
            String channelId = ChatActivity.buildP2PChannelIdForRoles(uid, rid, AppApplication.getLoginUserId(),
                    AppApplication.getUserRole(activity.bindIid).getId());
            // The lookup is scoped to the bound role's id, so stored conversations are found per
            // role.
            MessageConversation conversation = ConversationManager
                    .getConversationByChannelId(AppApplication.getUserRole(activity.bindIid).getId(), channelId);
            if (conversation == null) {
                conversation = new MessageConversation();
                conversation.setChannelId(channelId);
                conversation.setRoleId(AppApplication.getUserRole(activity.bindIid).getId());
                conversation.setReceiveRoleId(AppApplication.getUserRole(activity.bindIid).getId());
                conversation.setAvatar(imgPath);
                conversation.setName(nickName);
                // A peer from another interest gets type 5 and keeps that interest's name; a peer
                // from the bound interest gets type 1.
                if (interestId != activity.bindIid) {
                    conversation.setType(5);
                    conversation.setFromInterestName(interestName);
                } else {
                    conversation.setType(1);
                }

                // Only a newly created conversation is stamped with the current time. An existing
                // one is passed on without refreshing its avatar, name or label.
                conversation.setLatestMsgTime(System.currentTimeMillis());
                conversation.setLabel(title);
                ConversationManager.saveConversation(conversation);
            }
            Intent intent = new Intent(activity, ChatActivity.class);
            intent.putExtra("from", 2);
            intent.putExtra("type", conversation.getType());
            intent.putExtra("obj", JsonUtils.toJson(conversation));
            activity.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
