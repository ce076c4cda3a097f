/*
 * Posted by WebViewDialog.loadUrl; forces a new layout and redraw of the web view unless release()
 * has nulled it.
 */
package com.zenvolio.app.view.dialog;

class WebViewRefreshRunnable implements Runnable {
	final WebViewDialog dialog;

	WebViewRefreshRunnable(WebViewDialog webViewDialog) {
		this.dialog = webViewDialog;
	}

	@Override
	public void run() {
		if (dialog.webView != null) {
			dialog.webView.requestLayout();
			dialog.webView.invalidate();
		}
	}
}
