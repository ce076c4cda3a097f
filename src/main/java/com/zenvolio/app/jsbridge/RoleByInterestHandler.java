/*
 * Looks up the current user's role for the interest id in the message and replies with result 1
 * plus the role and user ids, or result 0 when no role exists.
 */
package com.zenvolio.app.jsbridge;

import android.text.TextUtils;

import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.app.AppApplication;

import org.json.JSONException;
import org.json.JSONObject;

class RoleByInterestHandler implements JsBridgeHandler {

	private final MyBridgeWebView webView;

	RoleByInterestHandler(MyBridgeWebView webView) {
		this.webView = webView;
	}

	@Override
	public void handle(String msg, JsBridgeResponse response) {
		if (TextUtils.isEmpty(msg)) {
			return;
		}
		try {
			JSONObject obj = new JSONObject(msg);
			// getLong throws when "iid" is absent or not numeric, so such a message is only logged
			// and gets no reply.
			UserRole role = AppApplication.getCurrentUserRole(obj.getLong("iid"));
			JSONObject result = new JSONObject();
			if (role != null) {
				result.put("result", 1);
				result.put("rid", role.getId());
				result.put("uid", role.getUid());
			} else {
				result.put("result", 0);
			}
			response.accept(result.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
