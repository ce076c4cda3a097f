/*
 * WebView callbacks for the store page: a page start logs the URL and shows the progress bar,
 * while a finished load or a load error resets progress through the activity.
 */
package com.zenvolio.app.activity.shopping;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import com.zenvolio.app.jsbridge.WebViewCallback;
import com.zenvolio.app.util.LogHelper;

class StoreWebViewClient implements WebViewCallback {

    final MyStoreActivity activity;

    StoreWebViewClient(MyStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        activity.resetProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.resetProgress();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        LogHelper.log("url", url);
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean shouldOverrideUrl(WebView view, String url, boolean isInnerLink) {
        // False is returned for every URL, inner link or not, so this callback makes no decision
        // per URL.
        return false;
    }
}
