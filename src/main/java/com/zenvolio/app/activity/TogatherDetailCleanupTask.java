/*
 * Tears down the detail screen: it clears every child of the window's decor view, then destroys
 * the web view and nulls the field so later null checks skip it.
 */
package com.zenvolio.app.activity;

import android.view.ViewGroup;

class TogatherDetailCleanupTask implements Runnable {

    final TogatherDetailActivity activity;

    TogatherDetailCleanupTask(TogatherDetailActivity activity) {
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
