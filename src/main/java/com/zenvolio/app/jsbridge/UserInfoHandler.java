/*
 * Replies with a JSON object of the logged-in user's details: role fields when a role was
 * supplied, the login user id always, and the stored login name only when it passes the
 * mobile-number check.
 */
package com.zenvolio.app.jsbridge;

import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.PhoneUtils;
import com.zenvolio.app.util.PreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoHandler implements JsBridgeHandler {

	private final MyBridgeWebView webView;

	private final UserRole role;

	UserInfoHandler(MyBridgeWebView webView, UserRole role) {
		this.webView = webView;
		this.role = role;
	}

	@Override
	public void handle(String msg, JsBridgeResponse response) {
		JSONObject obj = new JSONObject();
		try {
			obj.put("success", 1);
			JSONObject userInfo = new JSONObject();
			if (role != null) {
				userInfo.put("nick_name", role.getNickname());
				userInfo.put("iid", role.getInterestId());
				userInfo.put("rid", role.getId());
				userInfo.put("headImg", role.getImgPath());
				userInfo.put("sex", role.getSex());
			}
			userInfo.put("uid", AppApplication.getLoginUserId());
			String mobile = PreferenceUtil.getString("login_username",
					null);
			if (PhoneUtils.isValidMobile(mobile)) {
				userInfo.put("mobile", mobile);
			}
			obj.put("userInfo", userInfo);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The reply is sent even if a put failed, so the page may receive "success": 1 with a
		// partial or empty userInfo.
		response.accept(obj.toString());
	}

}
