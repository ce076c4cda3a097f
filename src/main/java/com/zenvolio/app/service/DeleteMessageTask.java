/*
 * Runnable that, when run, saves the given message through DbMessageManager.saveMessageObj.
 */
package com.zenvolio.app.service;

import com.zenvolio.app.bean.MessageObj;
import com.zenvolio.app.database.manager.DbMessageManager;

final class DeleteMessageTask implements Runnable {

    final MessageObj message;

    DeleteMessageTask(MessageObj message) {
        this.message = message;
    }

    @Override
    public void run() {
        DbMessageManager.saveMessageObj(message);
    }

}
