/*
 * Listens for the outcome of a Tencent SDK UI request started from the web page. On completion the
 * host activity sends the stored JS bridge callback its result. onError and onCancel do nothing,
 * so the page gets no reply in those cases.
 */
package com.zenvolio.app.activity;

import com.zenvolio.app.jsbridge.JsBridgeResponse;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class TencentAuthCallback implements IUiListener {
    final WebShareHandler host;
    final JsBridgeResponse callback;

    TencentAuthCallback(WebShareHandler host, JsBridgeResponse callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void onComplete(Object o) {
        host.activity.sendResult(this.callback);
    }

    @Override
    public void onError(UiError e) {

    }

    @Override
    public void onCancel() {

    }
}
