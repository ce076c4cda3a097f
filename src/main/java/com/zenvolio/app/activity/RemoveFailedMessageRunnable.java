/*
 * Runnable that marks one message failed in the activity by tempID, redraws the list, then updates
 * the message's database state. Because it redraws through the adapter, it is meant to run on the
 * main thread.
 */
package com.zenvolio.app.activity;

import com.zenvolio.app.bean.MessageObj;
import com.zenvolio.app.database.manager.DbMessageManager;

class RemoveFailedMessageRunnable implements Runnable {
    final ChatActivity activity;
    final MessageObj message;

    RemoveFailedMessageRunnable(ChatActivity chatActivity, MessageObj messageObj) {
        this.activity = chatActivity;
        this.message = messageObj;
    }

    @Override
    public void run() {
        this.activity.markSendFailed(this.message.content.tempID);
        this.activity.adapter.notifyDataSetChanged();
        DbMessageManager.updateMessageStateByMessageDate(this.message.content.tempID);
    }
}
