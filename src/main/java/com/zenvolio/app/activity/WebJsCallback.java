/*
 * A JS bridge response tied to WebActivity whose accept method receives the result string and does
 * nothing with it.
 */
package com.zenvolio.app.activity;

import com.zenvolio.app.jsbridge.JsBridgeResponse;

class WebJsCallback implements JsBridgeResponse {
    final WebActivity activity;

    WebJsCallback(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(String result) {

    }
}
