/*
 * Handles a read-flag update reply: a 403 code closes all connections, and every body is logged.
 * It assumes a non-null body and differs from ChatReadFlagHandler only by lacking the chat prefix
 * in the log.
 */
package com.zenvolio.app.service;

import com.zenvolio.app.network.websocket.protocol.MetallicaMessage.Message;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.LogHelper;

final class UpdateReadFlagHandler implements OnDataHandler {
    @Override
    public void onData(Message result) {
        if(result.getBodyJson().optInt("code") == 403) {
            CommonUtils.closeAllConnections();
        }
        LogHelper.log("updateReadFlag", result.getBodyJson().toString());
    }
}
