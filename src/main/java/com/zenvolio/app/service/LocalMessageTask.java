package com.zenvolio.app.service;

import com.zenvolio.app.database.bean.LocalMessageObj;
import com.zenvolio.app.database.manager.DbMessageManager;

/**
 * Stores a local system line (run on the main thread).
 */
final class LocalMessageTask implements Runnable {

    final LocalMessageObj message;

    LocalMessageTask(LocalMessageObj message) {
        this.message = message;
    }

    @Override
    public void run() {
        DbMessageManager.saveMessage(message);
    }
}
