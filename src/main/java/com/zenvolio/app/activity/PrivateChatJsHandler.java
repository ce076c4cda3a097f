/*
 * Bridge handler that opens a one-to-one chat requested by the web page. It reads the target
 * user's fields from the JSON "user" object and refuses the logged-in user's own id. It then
 * derives the peer-to-peer channel id from both users' ids and roles, reuses the stored
 * conversation for that channel under the current role or creates and saves a new one, and starts
 * the chat screen with the conversation serialized to JSON.
 */
package com.zenvolio.app.activity;

import android.content.Intent;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.manager.ConversationManager;
import com.zenvolio.app.jsbridge.JsBridgeHandler;
import com.zenvolio.app.jsbridge.JsBridgeResponse;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.LogHelper;

import org.json.JSONException;
import org.json.JSONObject;

class PrivateChatJsHandler implements JsBridgeHandler {

    final TogatherDetailActivity activity;

    PrivateChatJsHandler(TogatherDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, JsBridgeResponse response) {
        LogHelper.log("TogetherDetailActivity", data);
        try {
            JSONObject json = new JSONObject(data);
            JSONObject user = json.optJSONObject("user");
            // Without a user object nothing is opened; missing inner fields fall back to empty
            // strings and 0.
            if (user == null) {
                return;
            }
            String nickname = user.optString("nick_name");
            String headImg = user.optString("headImg");
            String label = user.optString("label");
            long targetUid = user.optLong("uid");
            long targetRid = user.optLong("rid");
            if (targetUid == AppApplication.getLoginUserId()) {
                CommonUtils.showToast(activity, "不能跟自己聊天");
                return;
            }
            // The current role comes from the activity's bound id; that same role id keys the
            // lookup below, so a saved conversation is found again next time.
            String channelId = ChatActivity.buildP2PChannelIdForRoles(targetUid, targetRid, AppApplication.getLoginUserId(), AppApplication.getUserRole(activity.bindIid).getId());
            MessageConversation conversation = ConversationManager.getConversationByChannelId(AppApplication.getUserRole(activity.bindIid).getId(), channelId);
            // Only a new conversation takes the page's avatar, name and label; an existing one
            // keeps its stored values.
            if (conversation == null) {
                conversation = new MessageConversation();
                conversation.setChannelId(channelId);
                conversation.setRoleId(AppApplication.getUserRole(activity.bindIid).getId());
                conversation.setReceiveRoleId(AppApplication.getUserRole(activity.bindIid).getId());
                conversation.setAvatar(headImg);
                conversation.setName(nickname);
                // Type 1 is passed on to the chat screen through the type extra below.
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
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
