/*
 * Runnable that tears down the detail screen's web view. It empties the window's decor view, then
 * destroys the web view and clears the field.
 */
package com.zenvolio.app.activity.outdoors;

import android.view.ViewGroup;

class WebViewDestroyTask implements Runnable {
    final OutdoorDetailActivity activity;

    WebViewDestroyTask(OutdoorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ViewGroup parent = ((ViewGroup) activity.getWindow().getDecorView());
        if (parent != null) {
            parent.removeAllViews();
        }
        // After the first run the field is null, so a second run does nothing to the web view.
        if (activity.webView != null) {
            activity.webView.destroy();
            activity.webView = null;
        }
    }
}
