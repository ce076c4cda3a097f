package com.zenvolio.app.service;

import java.util.TimerTask;

/**
 * Runs every 15 s while the service lives: when the chat socket is neither connected nor
 * connecting, it connects again (MetallicaApi drops attempts closer than 10 s apart).
 */
final class HeartbeatTask extends TimerTask {

    final MessageService service;

    HeartbeatTask(MessageService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (!MessageService.isConnected()) {
            MessageService.connect();
        }
    }
}
