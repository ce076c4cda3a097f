/*
 * Splits a JSON batch from the page into messages and routes each one. Replies to earlier native
 * calls go to the matching callback in bridge.responseCallbacks, which is then removed; calls go
 * to a handler by name, or to the default handler when no name is given, with a reply channel
 * chosen by whether a callbackId is present.
 */
package com.zenvolio.app.jsbridge;

import android.text.TextUtils;

import java.util.List;

class MessageDispatcher implements JsBridgeResponse {

    final BridgeWebView bridge;

    MessageDispatcher(BridgeWebView bridgeWebView) {
        bridge = bridgeWebView;
    }

    @Override
    public void accept(String messageString) {
        List<BridgeMessage> messages = null;
        // parseMessages handles JSON errors itself; this catch covers anything else, such as a
        // null message string.
        try {
            messages = BridgeMessage.parseMessages(messageString);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (messages == null || messages.size() == 0) {
            return;
        }
        for (int i = 0; i < messages.size(); i++) {
            BridgeMessage m = messages.get(i);
            // 处理h5发出的javascript调用
            String responseId = m.getResponseId();
            if (!TextUtils.isEmpty(responseId)) {
                JsBridgeResponse function = bridge.responseCallbacks.get(responseId);
                String responseData = m.getResponseData();
                function.accept(responseData);
                bridge.responseCallbacks.remove(responseId);
            } else {
                JsBridgeResponse responseFunction = null;
                String callbackId = m.getCallbackId();
                if (!TextUtils.isEmpty(callbackId)) {
                    // With a callbackId the handler's answer is sent back to the page; without one
                    // it is discarded.
                    responseFunction = new ReplyCallback(this,callbackId);
                } else {
                    responseFunction = new NoOpCallback(this);
                }
                JsBridgeHandler handler;
                if (!TextUtils.isEmpty(m.getHandlerName())) {
                    // A named handler that was never registered gives null, and the message is
                    // dropped without falling back to the default handler.
                    handler = bridge.handlers.get(m.getHandlerName());
                } else {
                    handler = bridge.defaultHandler;
                }

                if (handler != null)
                    handler.handle(m.getData(), responseFunction);
            }
        }
    }


}
