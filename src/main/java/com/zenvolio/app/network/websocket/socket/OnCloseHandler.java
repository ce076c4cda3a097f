/*
 * Callback contract for a socket close, receiving a status code, a reason text and a remote flag.
 */
package com.zenvolio.app.network.websocket.socket;

public interface OnCloseHandler {
    public void onClose(int status, String reason, boolean remote);
}
