/*
 * Handles a read-flag update reply: a 403 code in the body closes all connections, and every reply
 * body is logged with a chat prefix. It assumes a non-null body.
 */
package com.zenvolio.app.service;

import com.zenvolio.app.network.websocket.protocol.MetallicaMessage.Message;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.LogHelper;

final class ChatReadFlagHandler implements OnDataHandler {
    @Override
    public void onData(Message result) {
        if(result.getBodyJson().optInt("code") == 403) {
            CommonUtils.closeAllConnections();
        }
        LogHelper.log("updateReadFlag", "chat:" + result.getBodyJson().toString());
    }
}
