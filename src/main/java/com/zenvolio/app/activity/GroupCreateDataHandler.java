/*
 * Handles the socket reply to a group-chat creation request from the contact chooser. It first
 * signals the activity's handler to end the waiting state and then parses the JSON body. Code 403
 * sends the user to the login page. Code 200 builds a channel name from the chosen members, saves
 * a group conversation, opens the chat and closes the chooser.
 */
package com.zenvolio.app.activity;

import android.content.Intent;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.MessageGroupCreateResult;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.manager.ConversationManager;
import com.zenvolio.app.network.websocket.protocol.MetallicaMessage.Message;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;
import com.zenvolio.app.util.LogHelper;
import com.google.gson.Gson;

import java.util.List;

class GroupCreateDataHandler implements OnDataHandler {

    final ContactsChooseActivity activity;
    /**
     * The chosen Contact objects, used only to build the channel name; each element is cast to
     * Contact.
     */
    final List list;

    GroupCreateDataHandler(ContactsChooseActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onData(Message message) {
        // Sent before parsing, so the confirm button is re-enabled whatever the result code.
        activity.handler.sendEmptyMessage(0);
        LogHelper.log("create_group_result", message.getBodyJson().toString());
        Gson gson = new Gson();
        MessageGroupCreateResult result = gson.fromJson(message.getBodyJson().toString(), MessageGroupCreateResult.class);
        if (result.code == 403) {
            AppApplication.launchLoginPage(activity, AppApplication.getCurrentUserRole(activity.bindIid), false);
        } else if (result.code == 200) {
            //创建成功

            result.channel_name = "";
            // Joins the nickname of every member except the current role, each followed by "、".
            for (int i = 0; i < list.size(); i++) {
                Contact contact = (Contact) list.get(i);
                if (contact.getId()
                        != AppApplication.getCurrentUserRole(activity.bindIid).getId()) {
                    result.channel_name += contact.getNickename() + "、";
                }
            }
            // Drops the trailing separator, e.g. "A、B、" becomes "A、B".
            result.channel_name = result.channel_name.substring(0, result.channel_name.length() - 1);

            MessageConversation conversation = new MessageConversation();
            conversation.setRoleId(AppApplication.getCurrentUserRole(activity.bindIid).getId());
            conversation.setAvatar(result.logo);
            conversation.setChannelId(result.id);
            // Type 2 marks a group conversation, matching the type extra passed to ChatActivity
            // below.
            conversation.setType(2);
            conversation.setName(result.channel_name);
            conversation.setIsNotify(true);
            ConversationManager.saveConversation(conversation);

            Intent intent = new Intent(activity, ChatActivity.class);
            // If a ChatActivity is already in the task, CLEAR_TOP removes the activities above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("obj", result);
            intent.putExtra("from", 3);
            intent.putExtra("type", 2);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
