/*
 * Launches the login page for the role given at construction, using the web view's context; the
 * bridge message is ignored and no response is sent.
 */
package com.zenvolio.app.jsbridge;

import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.app.AppApplication;

class SwitchRoleHandler implements JsBridgeHandler {

	private final MyBridgeWebView webView;

	private final UserRole role;

	SwitchRoleHandler(MyBridgeWebView webView, UserRole role) {
		this.webView = webView;
		this.role = role;
	}

	@Override
	public void handle(String msg, JsBridgeResponse response) {
		AppApplication.launchLoginPage(webView.getContext(), role, true);
	}

}
