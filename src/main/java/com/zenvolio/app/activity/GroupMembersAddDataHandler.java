/*
 * Handles the socket reply to adding members to a group chat. It first signals the activity's
 * handler to restore the chooser UI. On code 200 it hands the parsed result back to the caller
 * with result code 100 and closes the chooser. Any other code leaves the chooser open.
 */
package com.zenvolio.app.activity;

import android.content.Intent;

import com.zenvolio.app.bean.MessageGroupMembersAddResult;
import com.zenvolio.app.network.websocket.protocol.MetallicaMessage.Message;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;
import com.google.gson.Gson;

class GroupMembersAddDataHandler implements OnDataHandler {

    final ContactsChooseActivity activity;

    GroupMembersAddDataHandler(ContactsChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(Message message) {
        activity.handler.sendEmptyMessage(0);
        Gson gson = new Gson();
        MessageGroupMembersAddResult result = gson.fromJson(message.getBodyJson().toString(), MessageGroupMembersAddResult.class);
        if (result.code == 200) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("obj", result);
            activity.setResult(100, intent);
            activity.finish();
        }
    }
}
