package com.zenvolio.app.listener;

import com.zenvolio.app.network.websocket.protocol.MetallicaMessage.Message;

import org.json.JSONObject;

/**
 * The chat screen on top: gets the server's reply to a queued message of its channel that was sent
 * again after a reconnect, instead of the service storing the result itself.
 */
public interface ActiveListener {
    void onSendResult(JSONObject sentMessage, Message response);
}
