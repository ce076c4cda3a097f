/*
 * Chrome client for EventInfoActivity's WebView that moves its progress bar forward and picks the
 * navigation title, reading the activity's fields directly.
 */
package com.zenvolio.app.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class MyWebChromeClient extends WebChromeClient
{
    final EventInfoActivity activity;
    
    MyWebChromeClient(EventInfoActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Only forward progress above 60 is shown; e.g. 40 is ignored, 70 from 0 is shown and
        // cancels the pending timeout.
        if (activity.progressBar.getProgress() < newProgress && newProgress > 60) {
            activity.progressBar.setProgress(newProgress);
            if (activity.timeoutHandler.hasMessages(1)) {
                activity.timeoutHandler.removeMessages(1);
            }
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Pages other than the event index page use their own title; a null pageUrl or the index
        // page uses the event title.
        if (activity.pageUrl != null && !activity.pageUrl.split("\\?")[0].equals("http://www.events.example/site/app/activity/index.html")) {
            activity.setNavigationTitle(title);
        } else {
            activity.setNavigationTitle(activity.activityInfo.getTitle());
        }
    }
}
