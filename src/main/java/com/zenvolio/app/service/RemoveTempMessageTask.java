/*
 * Runnable, posted by SendAckHandler when a send is not acknowledged with code 200, that marks the
 * message's temporary id as failed in the database.
 */
package com.zenvolio.app.service;

import com.zenvolio.app.bean.MessageObj;
import com.zenvolio.app.database.manager.DbMessageManager;

class RemoveTempMessageTask implements Runnable {

    final SendAckHandler owner;
    final MessageObj message;

    RemoveTempMessageTask(SendAckHandler owner, MessageObj message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        DbMessageManager.updateMessageSendFailure(message.content.tempID);
    }

}
