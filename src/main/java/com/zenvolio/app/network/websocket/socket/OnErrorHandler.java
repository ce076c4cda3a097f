/*
 * Callback contract that receives an Exception; ErrorHandler implements it by logging.
 */
package com.zenvolio.app.network.websocket.socket;

public interface OnErrorHandler {
    public void onError(Exception e);
}
