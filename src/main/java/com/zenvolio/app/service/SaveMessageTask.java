/*
 * Runnable, posted by SendAckHandler after a 200 acknowledgement, that passes the updated message,
 * now carrying the server id and date, to DbMessageManager.updateMessageStateToSendSuccess.
 */
package com.zenvolio.app.service;

import com.zenvolio.app.bean.MessageObj;
import com.zenvolio.app.database.manager.DbMessageManager;

class SaveMessageTask implements Runnable {

    final SendAckHandler owner;
    final MessageObj message;

    SaveMessageTask(SendAckHandler owner, MessageObj message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        DbMessageManager.updateMessageStateToSendSuccess(message);
    }

}
