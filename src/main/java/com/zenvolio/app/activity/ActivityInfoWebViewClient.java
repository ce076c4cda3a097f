/*
 * Reacts to page-load events of the activity-info web view by showing or hiding the activity's
 * progress bar, recording the loading URL, and choosing whether the right navigation icon shows.
 * onPageStarted writes pageUrl and the icon state. onPageFinished then sets forceExit and fills
 * currentUrl only once, so currentUrl keeps the first finished page.
 */
package com.zenvolio.app.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import com.zenvolio.app.jsbridge.WebViewCallback;

class ActivityInfoWebViewClient implements WebViewCallback {
    final ActivityInfoActivity activity;

    ActivityInfoWebViewClient(ActivityInfoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                            String failingUrl) {

        activity.hideProgress();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.pageUrl = url;
        // The query string is cut off before comparing, so the fixed index URL still shows the
        // icon with any parameters; a null URL shows it as well.
        if (url == null || "https://www.portal.example/site/app/college/index.html".equals(url.split("\\?")[0])) {
            activity.setNavigationRightIconVisible(true);
        } else {
            activity.setNavigationRightIconVisible(false);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.hideProgress();
        if (url != null) {
            // forceExit is true only while the finished page is one isCurrentUrl matches; any
            // other finished page clears it again.
            if (activity.isCurrentUrl(url)) {
                activity.forceExit = true;
            } else {
                activity.forceExit = false;
            }
            if (activity.currentUrl == null) {
                activity.currentUrl = url;
            }
        }
    }

    @Override
    public boolean shouldOverrideUrl(WebView view, String url, boolean is401) {
        return false;
    }


}
