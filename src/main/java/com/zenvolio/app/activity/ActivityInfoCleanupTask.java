/*
 * Runnable that tears down an ActivityInfoActivity's window by detaching every view from its decor
 * view, then destroys the activity's web view if one exists.
 */
package com.zenvolio.app.activity;

import android.view.ViewGroup;

class ActivityInfoCleanupTask implements Runnable {

    final ActivityInfoActivity activity;

    ActivityInfoCleanupTask(ActivityInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        if (root != null) {
            root.removeAllViews();
        }
        if (activity.webView != null) {
            activity.webView.destroy();
            // Clearing the field makes a later run skip the destroy call.
            activity.webView = null;
        }
    }
}
