/*
 * Tears down the web screen: it clears all children of the window decor view, then destroys the
 * web view and nulls the field so later null checks skip it.
 */
package com.zenvolio.app.activity;

import android.view.ViewGroup;

class WebViewCleanupTask implements Runnable {

    final WebActivity activity;

    WebViewCleanupTask(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ViewGroup view = (ViewGroup) activity.getWindow().getDecorView();
        if (view != null) {
            view.removeAllViews();
        }
        if (activity.webView != null) {
            activity.webView.destroy();
            activity.webView = null;
        }
    }
}
