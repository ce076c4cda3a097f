/*
 * Starts a one-to-one chat from a web page's user card. It reads the other user's details, refuses
 * a chat with the logged-in user and builds the peer channel id. It then reuses the stored
 * conversation for that channel or creates and saves one, and opens ChatActivity with the
 * conversation as JSON. The user's own role is always the one bound to the screen's bindIid.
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

class JsStartChatHandler implements JsBridgeHandler {

    final EventInfoActivity activity;

    JsStartChatHandler(EventInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String json, JsBridgeResponse response) {
        LogHelper.log("EventInfoActivity", json);
        try {
            JSONObject object = new JSONObject(json);
            // A payload without a "user" object leaves userObject null and is ignored.
            JSONObject userObject = object.optJSONObject("user");
            if (userObject == null) {
                return;
            }
            // optString and optLong give empty strings and 0 for missing fields, so an absent uid
            // is treated as 0 and does not fail.
            String nickName = userObject.optString("nick_name");
            String avatar = userObject.optString("headImg");
            String label = userObject.optString("label");
            long uid = userObject.optLong("uid");
            long rid = userObject.optLong("rid");
            long iid = userObject.optLong("iid");
            String iname = userObject.optString("iname");
            if (uid == AppApplication.getLoginUserId()) {
                CommonUtils.showToast(activity, "不能跟自己聊天");
            } else {
                // The channel id combines the peer's uid and rid with the logged-in user's id and
                // the role bound to bindIid. Looking up that id under the bound role decides
                // whether an earlier conversation is reused.
                String chatChannelId = ChatActivity.buildP2PChannelIdForRoles(uid, rid, AppApplication.getLoginUserId(), AppApplication.getUserRole(activity.bindIid).getId());
                MessageConversation conversation2 = ConversationManager.getConversationByChannelId(AppApplication.getUserRole(activity.bindIid).getId(), chatChannelId);

                // A new conversation records the peer's avatar, name and label. It uses type 5
                // with the peer's interest name when the peer's iid differs from bindIid, and type
                // 1 otherwise; for example, iid 7 on a screen bound to 9 gives type 5.
                if (conversation2 == null) {
                    conversation2 = new MessageConversation();
                    conversation2.setChannelId(chatChannelId);
                    conversation2.setRoleId(AppApplication.getUserRole(activity.bindIid).getId());
                    conversation2.setReceiveRoleId(AppApplication.getUserRole(activity.bindIid).getId());
                    conversation2.setAvatar(avatar);
                    conversation2.setName(nickName);
                    if (iid != activity.bindIid) {
                        conversation2.setType(5);
                        conversation2.setFromInterestName(iname);
                    } else {
                        conversation2.setType(1);
                    }
                    conversation2.setLatestMsgTime(System.currentTimeMillis());
                    conversation2.setLabel(label);
                    ConversationManager.saveConversation(conversation2);
                }

                // The type extra repeats the conversation's type, so a reused conversation keeps
                // its stored type.
                Intent intent = new Intent(activity, ChatActivity.class);
                intent.putExtra("from", 2);
                intent.putExtra("type", conversation2.getType());
                intent.putExtra("obj", JsonUtils.toJson(conversation2));
                activity.startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
