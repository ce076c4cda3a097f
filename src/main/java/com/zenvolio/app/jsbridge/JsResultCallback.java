/*
 * Receives text from the page; the WebView client passes it what follows "img:" in a link.
 */
package com.zenvolio.app.jsbridge;

public interface JsResultCallback {
    void onResult(String resultJson);
}
