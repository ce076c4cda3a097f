/*
 * Takes the server's reply to a group-create request and turns it into a saved local conversation.
 * Every reply first posts an empty message 0 to the fragment's handler, then its body JSON is
 * parsed with Gson. Code 403 sends the user to the login page. Code 200 builds and saves the
 * conversation, then runs a ConversationSendRunnable on the UI thread, which reads this handler's
 * fields. Any other code stops after the handler message.
 */
package com.zenvolio.app.fragment;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.MessageBody;
import com.zenvolio.app.bean.MessageGroupCreateResult;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.manager.ConversationManager;
import com.zenvolio.app.network.websocket.protocol.MetallicaMessage.Message;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;
import com.zenvolio.app.util.LogHelper;
import com.google.gson.Gson;

import java.util.List;

class CreateGroupResultHandler implements OnDataHandler{
    final ContactsListFragment fragment;
    /**
     * This is a raw list, and each element is cast to Contact while the name is built.
     */
    final List contacts;
    final boolean returnResult;
    final MessageBody body;
    CreateGroupResultHandler(ContactsListFragment fragment,final List contacts,final boolean returnResult,final MessageBody body){
        this.fragment =fragment;
        this.contacts =contacts;
        this.returnResult =returnResult;
        this.body =body;

    }
    @Override
    public void onData(Message message) {
        fragment.handler.sendEmptyMessage(0);
        LogHelper.log("create_group_result", message.getBodyJson().toString());
        MessageGroupCreateResult result = new Gson().fromJson(message.getBodyJson().toString(), MessageGroupCreateResult.class);

        if (result.code == 403) {
            AppApplication.launchLoginPage(fragment.activity, AppApplication.getRole(fragment.activity.getBindIid()), false);
        } else if (result.code == 200) {
            result.channel_name = "";
            // The name joins the nicknames of every member except the current role, each followed
            // by the separator. With members self, Alpha and Beta it becomes "Alpha、Beta、", and
            // the substring below trims the last character to give "Alpha、Beta".
            for (int i = 0; i < contacts.size(); i++) {
                Contact contact = (Contact) contacts.get(i);
                if (contact.getId() != AppApplication.getRole(fragment.activity.getBindIid()).getId()) {
                    result.channel_name = result.channel_name + contact.getNickename() + "、";
                }
            }
            result.channel_name = result.channel_name.substring(0, result.channel_name.length() - 1);

            MessageConversation conversation = new MessageConversation();
            conversation.setRoleId(AppApplication.getRole(fragment.activity.getBindIid()).getId());
            conversation.setAvatar(result.logo);
            conversation.setChannelId(result.id);
            conversation.setLatestMsgTime(System.currentTimeMillis());
            // The conversation gets the current role, the group's id and logo, type 2, the joined
            // name, notifications on and the current time as its latest message time.
            conversation.setType(2);
            conversation.setName(result.channel_name);
            conversation.setIsNotify(true);
            // The conversation is stored through ConversationManager before the UI step is posted,
            // so the runnable gets an already saved record.
            ConversationManager.saveConversation(conversation);
            fragment.activity.runOnUiThread(new ConversationSendRunnable(this,conversation));
        }
    }
}
