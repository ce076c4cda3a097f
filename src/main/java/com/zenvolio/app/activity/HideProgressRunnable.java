/*
 * Posted by SettingWebViewListener one second after a page finishes loading. It hides the
 * activity's error page view.
 */
package com.zenvolio.app.activity;

import android.view.View;

class HideProgressRunnable implements Runnable {
    final SettingWebViewListener listener;

    HideProgressRunnable(SettingWebViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.errorPage.setVisibility(View.GONE);
    }
}
