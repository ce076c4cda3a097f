/*
 * Incoming-message callback that forwards a message to the activity's scrollHandler. It does so
 * only when the message is not null and the role id matches the current user role for the
 * activity's bound id.
 */
package com.zenvolio.app.activity;

import android.os.Message;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.MessageObj;
import com.zenvolio.app.listener.MessageCallback;

class MessageReceiveListener implements MessageCallback {
    final ChatActivity activity;

    MessageReceiveListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void onMessage(MessageObj messageObj, long currentUserRoleId) {
        if (AppApplication.getCurrentUserRole(this.activity.getBindIid()).getId().longValue() == currentUserRoleId && messageObj != null) {
            // Posting through the handler lets the activity handle the message on that handler's
            // thread, under what = 1.
            Message msg = new Message();
            msg.what = 1;
            msg.obj = messageObj;
            this.activity.scrollHandler.sendMessage(msg);
        }
    }
}
