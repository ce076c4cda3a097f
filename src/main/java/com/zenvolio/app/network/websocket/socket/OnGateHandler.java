/*
 * Callback contract that receives a host and a port.
 */
package com.zenvolio.app.network.websocket.socket;

public interface OnGateHandler {
    public void gate(String host, int port);
}
