/*
 * Passes WebView load progress to MyStoreActivity's progress bar, moving the bar only forward and
 * only above 60, and then cancels the activity's pending what=1 handler message.
 */
package com.zenvolio.app.activity.shopping;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class MyWebChromeClient extends WebChromeClient {

	final MyStoreActivity activity;

	MyWebChromeClient(MyStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		// For example, with the bar at 40, a value of 75 sets 75. A value of 50, or any value not
		// above the bar's current progress, is ignored.
		if (activity.progressBar.getProgress() < newProgress && newProgress > 60) {
			activity.progressBar.setProgress(newProgress);
			if (activity.handler
					.hasMessages(1)) {
				activity.handler.removeMessages(1);
			}
		}

	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
	}
}
