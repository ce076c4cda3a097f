/*
 * Reply channel for page calls without a callbackId: the handler's answer is ignored.
 */
package com.zenvolio.app.jsbridge;

class NoOpCallback implements JsBridgeResponse {
    final MessageDispatcher dispatcher;

    NoOpCallback(MessageDispatcher messageDispatcher) {
        dispatcher = messageDispatcher;
    }

    @Override
    public void accept(String data) {

    }
}
