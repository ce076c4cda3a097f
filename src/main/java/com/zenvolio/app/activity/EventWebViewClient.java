/*
 * Reacts to page events in the event screen's web view. A page start shows the progress bar and
 * records pageUrl, and a finish or an error hides the bar. A finish also sets webLoaded and fills
 * currentUrl once.
 */
package com.zenvolio.app.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import com.zenvolio.app.jsbridge.WebViewCallback;
import com.zenvolio.app.util.LogHelper;

class EventWebViewClient implements WebViewCallback {

    final EventInfoActivity activity;

    EventWebViewClient(EventInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        activity.hideProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.hideProgress();
        LogHelper.log("EventInfoActivity", url);
        if (url != null) {
            if (activity.isCurrentUrl(url)) {
                activity.webLoaded = true;
            } else {
                activity.webLoaded = false;
            }
            // Only the first finished page sets currentUrl, and later pages leave it as it is.
            if (activity.currentUrl == null) {
                activity.currentUrl = url;
            }
        }
    }

    @Override
    public boolean shouldOverrideUrl(WebView view, String url, boolean fromRedirection) {
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.pageUrl = url;

        // The URL is cut at the first '?', so the fixed index page shows the right icon whatever
        // its query. Any other page hides the icon, and a null URL shows it.
        if (url != null && !"http://www.events.example/site/app/activity/index.html".equals(url.split("\\?")[0])) {
            activity.setNavigationRightIconVisible(false);
        } else {
            activity.setNavigationRightIconVisible(true);
        }
    }
}
