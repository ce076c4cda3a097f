/*
 * WebChromeClient for a FirmMainFragment that closes JavaScript alerts at once and lets the app
 * cache grow past its quota; progress changes only go to the default handling.
 */
package com.zenvolio.app.fragment;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

class FirmMainFragmentWebChromeClient extends WebChromeClient {
    final FirmMainFragment fragment;

    FirmMainFragmentWebChromeClient(FirmMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        // The alert is confirmed before the default handling runs, so the page script goes on
        // without waiting for a user.
        result.confirm();
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
        // The new quota is twice what is needed, e.g. 4 MB required gives an 8 MB quota, which
        // leaves room before the next request.
        quotaUpdater.updateQuota(requiredStorage * 2);
    }
}
