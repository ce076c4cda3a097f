/*
 * Callback contract that receives the JSON body of a successful handshake.
 */
package com.zenvolio.app.network.websocket.socket;

import org.json.JSONObject;

public interface OnHandshakeSuccessHandler {
    public void onSuccess(JSONObject body);
}
