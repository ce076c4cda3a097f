/*
 * Answers a bridge request with a JSON object describing the app: platform, version name and a
 * theme colour. The incoming message is ignored, and a reply is sent even if building it fails
 * part-way.
 */
package com.zenvolio.app.jsbridge;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.PackageInfoUtil;
import com.zenvolio.app880.R;

import org.json.JSONObject;

class AppInfoHandler implements JsBridgeHandler {

	private final MyBridgeWebView webView;

	AppInfoHandler(MyBridgeWebView webView) {
		this.webView = webView;
	}

	@Override
	public void handle(String msg, JsBridgeResponse response) {
		JSONObject obj = new JSONObject();
		try {
			obj.put("success", 1);
			JSONObject appInfo = new JSONObject();
			appInfo.put("os", "android");
			appInfo.put("version", PackageInfoUtil.getPackageInfo(AppApplication.getAppContext()).versionName);
			// getColor returns an ARGB int, so an opaque colour such as 0xFF2196F3 becomes
			// "ff2196f3", and substring(2) keeps only the RGB part, "2196f3".
			appInfo.put("color", Integer.toHexString(webView.getResources().getColor(R.color.blue)).substring(2));
			obj.put("appInfo", appInfo);
		} catch (Exception e) {
			e.printStackTrace();
		}
		response.accept(obj.toString());
	}

}
