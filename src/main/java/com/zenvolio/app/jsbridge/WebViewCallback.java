/*
 * Lets the WebView's owner observe page start, finish and errors, and decide about links the
 * bridge itself does not route.
 */
package com.zenvolio.app.jsbridge;

import android.graphics.Bitmap;
import android.webkit.WebView;

public interface WebViewCallback {

    /**
     * The client always passes true as the third argument.
     */
    boolean shouldOverrideUrl(WebView webView, String url, boolean overVrride);

    /**
     * 页面开始
     */
    void onPageStarted(WebView webView, String url, Bitmap favicon);

    /**
     * 页面结束
     */
    void onPageFinished(WebView webView, String url);

    /**
     * 页面错误
     */
    void onReceivedError(WebView webView, int errorCode, String description, String failingUrl);
}
