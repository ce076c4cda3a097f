/*
 * Runnable that updates one message's stored state, found by its content tempID, through
 * DbMessageManager.updateMessageStateByMessageDate, with no UI work.
 */
package com.zenvolio.app.activity;

import com.zenvolio.app.bean.MessageObj;
import com.zenvolio.app.database.manager.DbMessageManager;

class DeleteMessageRunnable implements Runnable {
    final ChatActivity activity;
    final MessageObj message;

    DeleteMessageRunnable(ChatActivity chatActivity, MessageObj messageObj) {
        this.activity = chatActivity;
        this.message = messageObj;
    }

    @Override
    public void run() {
        DbMessageManager.updateMessageStateByMessageDate(this.message.content.tempID);
    }
}
