/*
 * Runnable that tears down the goods-detail screen's web content: it first empties the window's
 * decor view and then destroys the WebView.
 */
package com.zenvolio.app.activity.shopping;

import android.view.ViewGroup;

class DetailWebCleaner implements Runnable {

    final GoodDetailActivity activity;

    DetailWebCleaner(GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ViewGroup group = (ViewGroup) activity.getWindow().getDecorView();
        if(group != null ){
            group.removeAllViews() ;
        }
        if (activity.webView != null) {
            activity.webView.destroy();
            // Clearing the field makes a second run skip destroy and lets other code see that the
            // WebView is gone.
            activity.webView = null;
        }
    }

}
