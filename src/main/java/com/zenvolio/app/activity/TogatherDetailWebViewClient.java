/*
 * Web view callbacks for the detail screen. onPageStarted records the address, shows the progress
 * bar and decides whether the right navigation icon is shown. onPageFinished and onReceivedError
 * hide the progress. onPageFinished also updates the loading flag and the first finished address,
 * and no URL is intercepted.
 */
package com.zenvolio.app.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import com.zenvolio.app.jsbridge.WebViewCallback;

class TogatherDetailWebViewClient implements WebViewCallback {

    final TogatherDetailActivity activity;

    TogatherDetailWebViewClient(TogatherDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.loadedUrl = url;
        activity.progressBar.setVisibility(View.VISIBLE);
        // The right navigation icon is only shown on the activity index page
        if (url != null) {
            // The query part is dropped before comparing, so index.html?id=5 still counts as the
            // index page.
            String clientUrl = url.split("\\?")[0];
            if ("http://www.portal.example/site/app/act/index.html".equals(clientUrl)) {
                activity.setNavigationRightIconVisible(true);
            } else {
                activity.setNavigationRightIconVisible(false);
            }
        } else {
            // A null address keeps the icon visible.
            activity.setNavigationRightIconVisible(true);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.hideProgress();
        if (url != null) {
            // pageLoading ends up true only when the finished address is the activity's current
            // one.
            if (activity.isCurrentUrl(url)) {
                activity.pageLoading = true;
            } else {
                activity.pageLoading = false;
            }
            // currentUrl is set once, by the first finished page, and kept afterwards.
            if (activity.currentUrl == null) {
                activity.currentUrl = url;
            }
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        activity.hideProgress();
    }

    @Override
    public boolean shouldOverrideUrl(WebView view, String url, boolean isAjaxCall) {
        // Returning false lets the web view load every URL itself.
        return false;
    }
}
