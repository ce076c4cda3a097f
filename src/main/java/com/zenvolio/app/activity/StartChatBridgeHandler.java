/*
 * Handles a JS bridge call that starts a one-to-one chat from ActivityInfoActivity. It reads the
 * target user from the payload's "user" object and finds or creates the matching conversation for
 * the current role. It then opens ChatActivity with that conversation serialized as JSON.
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

import org.json.JSONException;
import org.json.JSONObject;

class StartChatBridgeHandler implements JsBridgeHandler {

    final ActivityInfoActivity activity;
    StartChatBridgeHandler(ActivityInfoActivity activity){
        this.activity = activity;
    }
    @Override
    public void handle(String data, JsBridgeResponse response) {
        try {
            // optJSONObject gives null when "user" is absent, and such a payload is ignored.
            JSONObject usrObject = new JSONObject(data).optJSONObject("user");
            if (usrObject == null) {
                return;
            }
            String nickName = usrObject.optString("nick_name");
            String avatarUrl = usrObject.optString("headImg");
            String label = usrObject.optString("label");
            // optLong yields 0 for a missing uid or rid, and that value flows into the channel id.
            long uId = usrObject.optLong("uid");
            long rId = usrObject.optLong("rid");

            // A chat with oneself is refused with a toast before any channel is built.
            if (uId == AppApplication.getCurrentUserId()) {
                CommonUtils.showToast(activity, "不能跟自己聊天");
                return;
            }

            // The channel id is built from the target's uid and rid together with the current user
            // id and the role bound to bindIid. That id is then used to look up a stored
            // conversation.
            String channelId = ChatActivity.buildP2PChannelIdForRoles(uId, rId, AppApplication
                    .getCurrentUserId(), AppApplication.getCurrentUserRole(activity.bindIid)
                    .getId());
            MessageConversation conversation = ConversationManager.getConversationByChannelId(
                    AppApplication.getCurrentUserRole(activity.bindIid).getId(),
                    channelId);
            // A conversation is created and saved only when none exists, with type 1 and the
            // current time as its latest message time; an existing one is opened unchanged.
            if (conversation == null) {
                conversation = new MessageConversation();
                conversation.setChannelId(channelId);
                conversation.setRoleId(AppApplication.getCurrentUserRole(activity.bindIid)
                        .getId());
                conversation.setReceiveRoleId(AppApplication.getCurrentUserRole(
                        activity.bindIid).getId());
                conversation.setAvatar(avatarUrl);
                conversation.setName(nickName);
                conversation.setType(1);
                conversation.setLatestMsgTime(System.currentTimeMillis());
                conversation.setLabel(label);

                ConversationManager.saveConversation(conversation);
            }
            // ChatActivity receives the conversation as JSON under "obj", along with its type and
            // a from value of 2.
            Intent intent = new Intent(activity,
                    ChatActivity.class);
            intent.putExtra("from", 2);
            intent.putExtra("type", conversation.getType());
            intent.putExtra("obj", JsonUtils.toJson(conversation));
            activity.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
