/*
 * Callback contract that receives a Message on connection; OfflineMessageHandler implements it.
 */
package com.zenvolio.app.network.websocket.socket;

import com.zenvolio.app.network.websocket.protocol.MetallicaMessage.Message;

public interface OnConnectedHandler {
    public void connected(Message message);
}
