/*
 * Runnable that writes one message to the database as successfully sent, through
 * DbMessageManager.updateMessageStateToSendSuccess.
 */
package com.zenvolio.app.activity;

import com.zenvolio.app.bean.MessageObj;
import com.zenvolio.app.database.manager.DbMessageManager;

class SaveMessageRunnable implements Runnable {
    final ChatActivity activity;
    final MessageObj message;

    SaveMessageRunnable(ChatActivity chatActivity, MessageObj messageObj) {
        this.activity = chatActivity;
        this.message = messageObj;
    }

    @Override
    public void run() {
        DbMessageManager.updateMessageStateToSendSuccess(this.message);
    }
}
