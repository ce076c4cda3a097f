/*
 * Tears down the event page by emptying the window's decor view and then destroying the web view
 * and clearing its field.
 */
package com.zenvolio.app.activity;

import android.view.ViewGroup;

class EventInfoCleanupTask implements Runnable {

    final EventInfoActivity activity;

    EventInfoCleanupTask(EventInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ViewGroup view = (ViewGroup) activity.getWindow().getDecorView();
        if (view != null) {
            view.removeAllViews();
        }
        // Because the field is cleared, a second run skips destroy.
        if (activity.webView != null) {
            activity.webView.destroy();
            activity.webView = null;
        }
    }
}
