/*
 * Callback contract for an incoming Message; the acknowledgement, read-flag and club or group
 * handlers implement it.
 */
package com.zenvolio.app.network.websocket.socket;

import com.zenvolio.app.network.websocket.protocol.MetallicaMessage.Message;

public interface OnDataHandler {
    public void onData(Message message);
}
