/*
 * Web view callbacks that keep the detail activity's progress bar, back-navigation flag, URL
 * fields and right navigation icon in step with page loads. onPageStarted shows progress and
 * records pageUrl. onPageFinished and onReceivedError hide the progress bar. shouldOverrideUrl
 * always returns false, so no navigation is intercepted here.
 */
package com.zenvolio.app.activity.outdoors;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import com.zenvolio.app.jsbridge.WebViewCallback;
import com.zenvolio.app.util.LogHelper;

class DetailWebViewClient implements WebViewCallback {
    final OutdoorDetailActivity activity;

    DetailWebViewClient(OutdoorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrl(WebView view, final String url,
                                     boolean canLoad) {
        return false;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        activity.hideProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.hideProgress();
        LogHelper.log("OutdoorDetailActivity", url);
        if (url != null) {
            // backDisabled is recomputed on every finished page that has a URL: true when the
            // activity reports that URL as its current one, false otherwise.
            if (activity.isCurrentUrl(url)) {
                activity.backDisabled = true;
            } else {
                activity.backDisabled = false;
            }
            // currentUrl is set once, from the first finished page with a non-null URL, and later
            // pages do not move it.
            if (activity.currentUrl == null) {
                activity.currentUrl = url;
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap bitmap) {
        LogHelper.log("url", url);
        activity.progressBar.setVisibility(View.VISIBLE);

        activity.pageUrl = url;
        // the right navigation icon is only shown on the mate and note detail pages
        if (url != null && !"http://www.outdoor-app.example/site/app/mate/index.html".equals(url.split("\\?")[0]) &&
                !"http://www.outdoor-app.example/site/app/note/index.html".equals(url.split("\\?")[0])) {
            // Each URL is split on '?' before the comparison, so a detail page URL that carries
            // query parameters still matches and skips this branch.
            activity.setNavigationRightIconVisible(false);
        } else if (activity.loadType != 3) {
            // Reached for a null URL or for one of the two detail pages. With loadType 3 the icon
            // is left in whatever state it already had.
            activity.setNavigationRightIconVisible(true);
        }
    }
}
