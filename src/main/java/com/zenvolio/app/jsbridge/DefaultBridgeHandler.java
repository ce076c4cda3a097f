/*
 * Fallback handler that answers every call with a fixed string, sent only when a response object
 * is supplied.
 */
package com.zenvolio.app.jsbridge;

public class DefaultBridgeHandler implements JsBridgeHandler {
    @Override
    public void handle(String jsMessageData, JsBridgeResponse jsResponse) {
        if (jsResponse!=null) {
            jsResponse.accept("DefaultHandler response data");
        }
    }
}
