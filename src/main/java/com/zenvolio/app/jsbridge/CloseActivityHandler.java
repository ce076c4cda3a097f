/*
 * Finishes the supplied activity when the bridge calls this handler; the message is ignored and no
 * response is ever sent.
 */
package com.zenvolio.app.jsbridge;

import android.app.Activity;

class CloseActivityHandler implements JsBridgeHandler {

	private final MyBridgeWebView webView;

	private final Activity activity;

	CloseActivityHandler(MyBridgeWebView webView, Activity activity) {
		this.webView = webView;
		this.activity = activity;
	}

	@Override
	public void handle(String msg, JsBridgeResponse response) {
		if (activity != null)
			activity.finish();
	}

}
