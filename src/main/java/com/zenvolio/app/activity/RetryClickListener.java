/*
 * Retry button for SettingWebActivity. With no network it only shows a toast asking to check the
 * connection. Otherwise it sets enabled again, shows progress and reloads currentUrl.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.zenvolio.app.util.CommonUtils;

class RetryClickListener implements View.OnClickListener {
    final SettingWebActivity activity;

    RetryClickListener(SettingWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isNetworkAvailable()) {
            CommonUtils.showToast(activity.getApplicationContext(),
                    "请检查网络连接");
            return;
        }
        // Setting enabled lets SettingWebViewListener's onPageFinished schedule the error page to
        // be hidden once the reload completes.
        activity.enabled = true;
        activity.showProgress();
        activity.webView.loadUrl(activity.currentUrl);
    }
}
