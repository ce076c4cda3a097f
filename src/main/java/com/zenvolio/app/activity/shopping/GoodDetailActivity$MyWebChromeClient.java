package com.zenvolio.app.activity.shopping;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class GoodDetailActivity$MyWebChromeClient extends WebChromeClient {
    final GoodDetailActivity activity;

    GoodDetailActivity$MyWebChromeClient(GoodDetailActivity activity1) {
        super();
        activity = activity1;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Real progress is only shown once above 60 and only forward, so it never jumps back below
        // the simulated value; then the simulated ticks stop.
        if(activity.progressBar.getProgress() < newProgress && newProgress > 60) {
            activity.progressBar.setProgress(newProgress);
            if(activity.uiHandler.hasMessages(1))
                activity.uiHandler.removeMessages(1);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // An empty page title falls back to the name passed in the intent.
        if(!TextUtils.isEmpty(title))
            activity.setNavigationTitle(title);
        else
            activity.setNavigationTitle(activity.goodName);
    }
}
