/*
 * Web view callbacks for SettingWebActivity. A load error hides progress, shows the error page and
 * clears enabled. A finished page hides progress and, while enabled is true, hides the error page
 * one second later.
 */
package com.zenvolio.app.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import com.zenvolio.app.jsbridge.WebViewCallback;

class SettingWebViewListener implements WebViewCallback {
    final SettingWebActivity activity;

    SettingWebViewListener(SettingWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        activity.dismissProgress();
        activity.errorPage.setVisibility(View.VISIBLE);
        // With enabled false, a later onPageFinished leaves the error page visible until
        // RetryClickListener sets enabled again.
        activity.enabled = false;
    }

    @Override
    public boolean shouldOverrideUrl(WebView view, String url,
                                            boolean isAuthorized) {
        // Returning false lets the WebView load every URL itself.
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.dismissProgress();
        if (activity.enabled) {
            activity.handler.postDelayed(new HideProgressRunnable(this), 1000);
        }
    }
}
