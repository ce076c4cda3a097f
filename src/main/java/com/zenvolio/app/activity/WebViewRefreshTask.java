/*
 * Forces the web view to lay out and redraw again; the field is read without a null check, so this
 * must run before the web view is destroyed.
 */
package com.zenvolio.app.activity;

class WebViewRefreshTask implements Runnable {

    final WebActivity activity;

    WebViewRefreshTask(final WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.webView.requestLayout();
        activity.webView.invalidate();
    }
}
