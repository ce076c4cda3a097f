/*
 * Parameterless callback contract; KickHandler implements it by clearing the access token.
 */
package com.zenvolio.app.network.websocket.socket;

public interface OnKickHandler {
    public void onKick();
}
