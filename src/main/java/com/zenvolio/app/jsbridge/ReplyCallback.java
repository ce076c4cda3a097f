/*
 * Reply channel for a page call that has a callbackId: the answer goes back as a message whose
 * responseId is that id, sent through the dispatcher's bridge.
 */
package com.zenvolio.app.jsbridge;

class ReplyCallback implements JsBridgeResponse {

    final String callbackId;
    final MessageDispatcher dispatcher;

    ReplyCallback(MessageDispatcher messageDispatcher, String string) {
        dispatcher = messageDispatcher;
        callbackId = string;
    }

    @Override
    public void accept(String data) {
        BridgeMessage m = new BridgeMessage();
        m.setResponseId(callbackId);
        m.setResponseData(data);
        BridgeWebView.sendResponse(dispatcher.bridge,m);
    }

}
