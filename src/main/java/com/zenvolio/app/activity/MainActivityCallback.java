/*
 * Request callback for MainActivity that calls reportAppHide when a request completes while
 * CommonUtils reports the app in the background; skipped requests do nothing.
 */
package com.zenvolio.app.activity;

import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.RequestCallback;

class MainActivityCallback implements RequestCallback {
    final MainActivity activity;

    MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestCompleted() {
        if (CommonUtils.isAppInBackground(activity)) {
            activity.reportAppHide();
        }
    }

    @Override
    public void onRequestSkipped() {

    }
}
