/*
 * Adjusts WebActivity's navigation bar after each page load, based on the web view's back history.
 * If there is a page to go back to, the title is padded and the close button shown; otherwise both
 * are reset. onPageStarted and onReceivedError do nothing, and shouldOverrideUrl returns false for
 * every URL.
 */
package com.zenvolio.app.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.zenvolio.app.jsbridge.WebViewCallback;

class WebPageListener implements WebViewCallback {
    final WebActivity activity;

    WebPageListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap bitmap) {

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The padding comes from the web_titile_margin dimension, and returning early keeps the
        // reset below from undoing it.
        if (this.activity.webView.canGoBack()) {
            this.activity.setNavigationTitlePadding(this.activity.getResources().getDimensionPixelOffset(com.zenvolio.app880.R.dimen.web_titile_margin));
            this.activity.setWebViewCloseBtnVisible(true);
            return;
        }
        this.activity.setNavigationTitlePadding(0);
        this.activity.setWebViewCloseBtnVisible(false);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String url) {
    }

    @Override
    public boolean shouldOverrideUrl(WebView view, String url, boolean isReload) {
        return false;
    }
}
